/*
 * Builds RoomMsgAndPushModel objects for chat-room messages and pushes, each through a static
 * factory that creates a fresh model, fills only the fields that kind of message carries, and sets
 * a msg_type. The class keeps no state, so the builders can be called in any order and each call
 * returns its own new object. The msg_type tells a receiver which of the filled fields matter; any
 * field a builder does not set keeps whatever the model's no-argument constructor gives it. Many
 * builders fill the same fields and differ only in the type constant, so choosing the builder is
 * what chooses the message kind.
 */
package com.lorrotro.sweetchat.utils.msg;

import com.lorrotro.sweetchat.model.BannerMsgInRoomGift;
import com.lorrotro.sweetchat.model.LongClickInfoModel;
import com.lorrotro.sweetchat.model.chatroom.LineUpModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.OneGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftModelAll;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

/**
 * 房间聊天MSG工具
 */
public class RoomMsgUtil {

    /**
     * Builds an ordinary chat line: the text goes into msg and the sender into m_user_info under
     * ROOM_NORMAL_MSG; neither argument is checked, so a null user or text is passed through as
     * is.
     */
    public static RoomMsgAndPushModel buildMsgFromUser(UserModel userModel, String text) {

        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setMsg(text);
        roomMsgAndPushModel.setM_user_info(userModel);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_NORMAL_MSG);

        return roomMsgAndPushModel;
    }

    /**
     * Carries nothing but the PUSH_CLOSE_BOSS_MIC type, so a receiver can act only on the type
     * itself.
     */
    public static RoomMsgAndPushModel buildEmptyMsg41() {

        RoomMsgAndPushModel emptyMsg = new RoomMsgAndPushModel();
        emptyMsg.setMsg_type(RoomMsgAndPushModel.PUSH_CLOSE_BOSS_MIC);

        return emptyMsg;
    }

    /**
     * Type-only message like buildEmptyMsg41, typed PUSH_OPEN_SCREEN_MSG; buildEventMsg45 is its
     * PUSH_CLOSE_SCREEN_MSG counterpart.
     */
    public static RoomMsgAndPushModel buildEmptyMsg46() {

        RoomMsgAndPushModel emptyMsg = new RoomMsgAndPushModel();
        emptyMsg.setMsg_type(RoomMsgAndPushModel.PUSH_OPEN_SCREEN_MSG);

        return emptyMsg;
    }

    /**
     * Type-only PUSH_CLEAN_ALL_XDZ message; unlike buildMicNumMsg28, which sends
     * PUSH_CLEAN_ONE_XDZ, it carries no mic number.
     */
    public static RoomMsgAndPushModel buildEventMsg27() {

        RoomMsgAndPushModel emptyMsg = new RoomMsgAndPushModel();
        emptyMsg.setMsg_type(RoomMsgAndPushModel.PUSH_CLEAN_ALL_XDZ);

        return emptyMsg;
    }

    /**
     * Type-only PUSH_OPEN_BOSS_MIC message, the open side of buildEmptyMsg41.
     */
    public static RoomMsgAndPushModel buildEventMsg40() {

        RoomMsgAndPushModel emptyMsg = new RoomMsgAndPushModel();
        emptyMsg.setMsg_type(RoomMsgAndPushModel.PUSH_OPEN_BOSS_MIC);

        return emptyMsg;
    }

    /**
     * Type-only PUSH_CLOSE_SCREEN_MSG message, the close side of buildEmptyMsg46.
     */
    public static RoomMsgAndPushModel buildEventMsg45() {

        RoomMsgAndPushModel emptyMsg = new RoomMsgAndPushModel();
        emptyMsg.setMsg_type(RoomMsgAndPushModel.PUSH_CLOSE_SCREEN_MSG);

        return emptyMsg;
    }

    /**
     * Carries only the id passed in as idzj, stored in zj_id, under PUSH_ZJ_ANIM; no sender or
     * room is attached.
     */
    public static RoomMsgAndPushModel buildZjMsg(String idzj) {

        RoomMsgAndPushModel emptyMsg = new RoomMsgAndPushModel();
        emptyMsg.setZj_id(idzj);
        emptyMsg.setMsg_type(RoomMsgAndPushModel.PUSH_ZJ_ANIM);

        return emptyMsg;
    }

    /**
     * 管理员ID
     */
    public static RoomMsgAndPushModel buildAdminIdsMsg(String adminIds) {

        // Stores adminIds as one string in admin_ids_new under PUSH_ALL_SET_ADMIN_NEW; any joining
        // or splitting of several ids happens outside this method.
        RoomMsgAndPushModel emptyMsg = new RoomMsgAndPushModel();
        emptyMsg.setAdmin_ids_new(adminIds);
        emptyMsg.setMsg_type(RoomMsgAndPushModel.PUSH_ALL_SET_ADMIN_NEW);

        return emptyMsg;
    }

    /**
     * Sends the lineup list together with its room id under PUSH_LINE_UP_LIST, so a receiver can
     * tie the list to a room.
     */
    public static RoomMsgAndPushModel buildLineupsMsg(List<String> lineups,String roomId){
        RoomMsgAndPushModel lineupUserMsg = new RoomMsgAndPushModel();
        lineupUserMsg.setLineups(lineups);
        lineupUserMsg.setRoomid(roomId);
        lineupUserMsg.setMsg_type(RoomMsgAndPushModel.PUSH_LINE_UP_LIST);
        return lineupUserMsg;
    }

    /**
     * 排麦的model
     */
    public static RoomMsgAndPushModel buildLineUpMsg(boolean lineUpMessage, LineUpModel lineUpModel) {
        // The boolean lineUpMessage flag and its LineUpModel travel together in one
        // PUSH_MIC_LINEUP message.
        RoomMsgAndPushModel lineUpUis = new RoomMsgAndPushModel();
        lineUpUis.setLineUp(lineUpMessage);
        lineUpUis.setLineUpModel(lineUpModel);
        lineUpUis.setMsg_type(RoomMsgAndPushModel.PUSH_MIC_LINEUP);
        return lineUpUis;
    }

    /**
     * 麦位面板的model
     */
    public static RoomMsgAndPushModel buildMicFaceMsg(MicFaceModel micFaceModel, int mic, UserModel m_user) {
        // Packs the mic face model, the mic number it belongs to and the acting user under
        // PUSH_MIC_FACE.
        RoomMsgAndPushModel micFace = new RoomMsgAndPushModel();
        micFace.setMicFaceModel(micFaceModel);
        micFace.setMic_num(mic);
        micFace.setM_user_info(m_user);
        micFace.setMsg_type(RoomMsgAndPushModel.PUSH_MIC_FACE);
        return micFace;
    }

    /**
     * The roomName argument is stored as room_notice, and the user goes into m_user_info under
     * ROOM_NOTICE.
     */
    public static RoomMsgAndPushModel buildRoomNoticeMsg(UserModel userModel, String roomName) {
        RoomMsgAndPushModel changeRoom = new RoomMsgAndPushModel();
        changeRoom.setRoom_notice(roomName);
        changeRoom.setM_user_info(userModel);
        changeRoom.setMsg_type(RoomMsgAndPushModel.ROOM_NOTICE);
        return changeRoom;
    }

    /**
     * The four buildMUserMsg builders fill only m_user_info and differ solely in type: this one
     * uses ROOM_GREEN_NOTICE, buildMUserMsg2 ROOM_COMEING, buildMUserMsg43 PUSH_ROBOT_COMEING_MSG
     * and buildMUserMsg7 ROOM_ATTENT_OVER.
     */
    public static RoomMsgAndPushModel buildMUserMsg0(UserModel userModel) {
        RoomMsgAndPushModel longClick = new RoomMsgAndPushModel();
        longClick.setM_user_info(userModel);
        longClick.setMsg_type(RoomMsgAndPushModel.ROOM_GREEN_NOTICE);
        return longClick;
    }

    public static RoomMsgAndPushModel buildMUserMsg2(UserModel userModel) {
        RoomMsgAndPushModel longClick = new RoomMsgAndPushModel();
        longClick.setM_user_info(userModel);
        longClick.setMsg_type(RoomMsgAndPushModel.ROOM_COMEING);
        return longClick;
    }

    public static RoomMsgAndPushModel buildMUserMsg43(UserModel userModel) {
        RoomMsgAndPushModel longClick = new RoomMsgAndPushModel();
        longClick.setM_user_info(userModel);
        longClick.setMsg_type(RoomMsgAndPushModel.PUSH_ROBOT_COMEING_MSG);
        return longClick;
    }

    public static RoomMsgAndPushModel buildMUserMsg7(UserModel userModel) {
        RoomMsgAndPushModel longClick = new RoomMsgAndPushModel();
        longClick.setM_user_info(userModel);
        longClick.setMsg_type(RoomMsgAndPushModel.ROOM_ATTENT_OVER);
        return longClick;
    }

    /**
     * Unlike the buildMUserMsg builders, the user here goes into to_user_info, paired with the mic
     * number, under PUSH_AUTO_MIC_UP.
     */
    public static RoomMsgAndPushModel buildMicUserMsg53(UserModel userModel, int mic) {
        RoomMsgAndPushModel mic2MicModel = new RoomMsgAndPushModel();
        mic2MicModel.setMic_num(mic);
        mic2MicModel.setTo_user_info(userModel);
        mic2MicModel.setMsg_type(RoomMsgAndPushModel.PUSH_AUTO_MIC_UP);
        return mic2MicModel;
    }

    /**
     * Carries the acting user in m_user_info, the target in to_user_info and the room id under
     * PUSH_TELL_ME_MIC_PLACE_INFO; buildUserPairMsg fills the same user pair without a room id.
     */
    public static RoomMsgAndPushModel buildUserPairRoomMsg(UserModel m_user, UserModel to_user, String roomId) {
        RoomMsgAndPushModel manyGift = new RoomMsgAndPushModel();
        manyGift.setM_user_info(m_user);
        manyGift.setTo_user_info(to_user);
        manyGift.setRoomid(roomId);
        manyGift.setMsg_type(RoomMsgAndPushModel.PUSH_TELL_ME_MIC_PLACE_INFO);
        return manyGift;
    }

    /**
     * Sets only the target user, under PUSH_ALL_GET_OUT; no room id is attached, in contrast to
     * buildToUserRoomMsg19 and buildToUserRoomMsg23.
     */
    public static RoomMsgAndPushModel buildToUserMsg22(UserModel to_user) {
        RoomMsgAndPushModel manyGift = new RoomMsgAndPushModel();
        manyGift.setTo_user_info(to_user);
        manyGift.setMsg_type(RoomMsgAndPushModel.PUSH_ALL_GET_OUT);
        return manyGift;
    }

    /**
     * Target user plus room id under PUSH_TELL_YOU_DOWN_MIC; buildToUserRoomMsg23 fills the same
     * two fields for PUSH_SHUTDOWN.
     */
    public static RoomMsgAndPushModel buildToUserRoomMsg19(UserModel to_user, String roomId) {
        RoomMsgAndPushModel manyGift = new RoomMsgAndPushModel();
        manyGift.setTo_user_info(to_user);
        manyGift.setRoomid(roomId);
        manyGift.setMsg_type(RoomMsgAndPushModel.PUSH_TELL_YOU_DOWN_MIC);
        return manyGift;
    }

    public static RoomMsgAndPushModel buildToUserRoomMsg23(UserModel to_user, String roomId) {
        RoomMsgAndPushModel manyGift = new RoomMsgAndPushModel();
        manyGift.setTo_user_info(to_user);
        manyGift.setRoomid(roomId);
        manyGift.setMsg_type(RoomMsgAndPushModel.PUSH_SHUTDOWN);
        return manyGift;
    }

    /**
     * Target user and mic number under PUSH_NO_LIKE; buildLikeMsg is the fuller PUSH_LIKE form
     * that also records the previous like.
     */
    public static RoomMsgAndPushModel buildToUserMicMsg25(UserModel to_user, int micNum) {
        RoomMsgAndPushModel sendGiftModel = new RoomMsgAndPushModel();
        sendGiftModel.setTo_user_info(to_user);
        sendGiftModel.setMic_num(micNum);
        sendGiftModel.setMsg_type(RoomMsgAndPushModel.PUSH_NO_LIKE);
        return sendGiftModel;
    }

    /**
     * The int parameter named gift is written to mic_num, next to the mic place model in
     * change_micplace_info, under PUSH_UNLOCK_MIC.
     */
    public static RoomMsgAndPushModel buildMicPlaceChangeMsg48(MicPlaceModel micPlaceModel, int gift) {
        RoomMsgAndPushModel giftMassage = new RoomMsgAndPushModel();
        giftMassage.setChange_micplace_info(micPlaceModel);
        giftMassage.setMic_num(gift);
        giftMassage.setMsg_type(RoomMsgAndPushModel.PUSH_UNLOCK_MIC);
        return giftMassage;
    }

    /**
     * Same fields as buildMicPlaceChangeMsg48, the mic place model plus the gift int stored as
     * mic_num, but typed PUSH_SYNC_MIC_PLACE_INFO.
     */
    public static RoomMsgAndPushModel buildMicPlaceChangeMsg18(MicPlaceModel micPlaceModel, int gift) {
        RoomMsgAndPushModel giftMassage = new RoomMsgAndPushModel();
        giftMassage.setChange_micplace_info(micPlaceModel);
        giftMassage.setMic_num(gift);
        giftMassage.setMsg_type(RoomMsgAndPushModel.PUSH_SYNC_MIC_PLACE_INFO);
        return giftMassage;
    }

    /**
     * A third builder over the mic place model and mic_num pair, typed PUSH_SET_MIC_STATUS; here
     * the int parameter is named mic.
     */
    public static RoomMsgAndPushModel buildMicPlaceMsg47(MicPlaceModel micPlaceModel, int mic) {
        RoomMsgAndPushModel giftMassage = new RoomMsgAndPushModel();
        giftMassage.setChange_micplace_info(micPlaceModel);
        giftMassage.setMic_num(mic);
        giftMassage.setMsg_type(RoomMsgAndPushModel.PUSH_SET_MIC_STATUS);
        return giftMassage;
    }

    /**
     * 1-8麦位消息
     */
    public static RoomMsgAndPushModel buildMicPlacesMsg17(List<MicPlaceModel> mic1_8PlaceModels, Boolean xdzTurnOnOff, String roomId,
                                                          Boolean bossMicTurnOnOff, Boolean screenMsg, OneGiftMsgModel oneGiftMsgModel) {
        // Puts the room's mic places into one PUSH_TELL_YOU_MIC_PLACE_INFO message: the
        // MicPlaceModel list, the room id, the xdz, boss mic and screen message switches and the
        // gift message model, all passed in by the caller.
        RoomMsgAndPushModel changeRoomMicPlace = new RoomMsgAndPushModel();
        changeRoomMicPlace.setXdz_turnonoff(xdzTurnOnOff);
        changeRoomMicPlace.setBoss_mic_turnonoff(bossMicTurnOnOff);
        changeRoomMicPlace.setRoomid(roomId);
        changeRoomMicPlace.setMic1_8PlaceModels(mic1_8PlaceModels);
        changeRoomMicPlace.setScreen_msg_turnonoff(screenMsg);
        changeRoomMicPlace.setOneGiftMsgModel(oneGiftMsgModel);
        changeRoomMicPlace.setMsg_type(RoomMsgAndPushModel.PUSH_TELL_YOU_MIC_PLACE_INFO);
        return changeRoomMicPlace;
    }

    /**
     * Same user pair as buildUserPairRoomMsg but without a room id, typed ROOM_WELCOME_MSG.
     */
    public static RoomMsgAndPushModel buildUserPairMsg(UserModel m_user, UserModel to_user) {
        RoomMsgAndPushModel sendGiftModel = new RoomMsgAndPushModel();
        sendGiftModel.setM_user_info(m_user);
        sendGiftModel.setTo_user_info(to_user);
        sendGiftModel.setMsg_type(RoomMsgAndPushModel.ROOM_WELCOME_MSG);
        return sendGiftModel;
    }

    /**
     * Wraps the SendGiftModelAll under ROOM_GIFT; buildGiftAllMsg wraps the same kind of object
     * under the literal type 3000.
     */
    public static RoomMsgAndPushModel buildGiftMsg49(SendGiftModelAll sendGiftModelAll) {
        RoomMsgAndPushModel msgAndPushModel = new RoomMsgAndPushModel();
        msgAndPushModel.setSendGiftModelAll(sendGiftModelAll);
        msgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_GIFT);
        return msgAndPushModel;
    }

    /**
     * The type is the literal 3000 rather than a named RoomMsgAndPushModel constant, so a receiver
     * has to compare against that number.
     */
    public static RoomMsgAndPushModel buildGiftAllMsg(SendGiftModelAll sendGiftModelAll) {
        RoomMsgAndPushModel msgAndPushModel = new RoomMsgAndPushModel();
        msgAndPushModel.setSendGiftModelAll(sendGiftModelAll);
        msgAndPushModel.setMsg_type(3000);
        return msgAndPushModel;
    }

    /**
     * 超链接礼物消息
     */
    public static RoomMsgAndPushModel buildBannerMsg(BannerMsgInRoomGift bannerMsgInRoomGift) {
        // Sets only bannerMsgInRoomGift, typed ALL_BANNER_NOTICE.
        RoomMsgAndPushModel msgAndPushModel = new RoomMsgAndPushModel();
        msgAndPushModel.setBannerMsgInRoomGift(bannerMsgInRoomGift);
        msgAndPushModel.setMsg_type(RoomMsgAndPushModel.ALL_BANNER_NOTICE);
        return msgAndPushModel;
    }

    /**
     * Room id and mic number under PUSH_INVITE_MIC; no user is attached.
     */
    public static RoomMsgAndPushModel buildMicRoomMsg(int mic, String roomId){
        RoomMsgAndPushModel mic2MicModel = new RoomMsgAndPushModel();
        mic2MicModel.setRoomid(roomId);
        mic2MicModel.setMic_num(mic);
        mic2MicModel.setMsg_type(RoomMsgAndPushModel.PUSH_INVITE_MIC);
        return mic2MicModel;
    }

    /**
     * Carries only the xdz switch state under PUSH_XDZ_TURN_ON_OFF, whereas buildMicPlacesMsg17
     * sends the same switch inside a full mic place message.
     */
    public static RoomMsgAndPushModel turnOnOff(boolean is_Open){
        RoomMsgAndPushModel changeIdModel = new RoomMsgAndPushModel();
        changeIdModel.setXdz_turnonoff(is_Open);
        changeIdModel.setMsg_type(RoomMsgAndPushModel.PUSH_XDZ_TURN_ON_OFF);
        return changeIdModel;
    }

    // 房间信息
    public static RoomMsgAndPushModel buildRoomInfoMsg(RoomModel roomInfo){
        // Wraps the whole RoomModel in room_info under PUSH_CHANGE_ROOMINFO.
        RoomMsgAndPushModel roomModelAndPush = new RoomMsgAndPushModel();
        roomModelAndPush.setRoom_info(roomInfo);
        roomModelAndPush.setMsg_type(RoomMsgAndPushModel.PUSH_CHANGE_ROOMINFO);
        return roomModelAndPush;
    }

    /**
     * The at-words text goes into msg, the same field buildMsgFromUser uses for plain text, while
     * the LongClickInfoModel list names the users who are mentioned, all under PUSH_AT_SOMEONE.
     */
    public static RoomMsgAndPushModel buildAtSomeoneMsg(UserModel userModel,String atWords,List<LongClickInfoModel> to_userIds){
        RoomMsgAndPushModel roomModelAndPush = new RoomMsgAndPushModel();
        roomModelAndPush.setMsg(atWords);
        roomModelAndPush.setM_user_info(userModel);
        roomModelAndPush.setAtSomeoneInfoList(to_userIds);
        roomModelAndPush.setMsg_type(RoomMsgAndPushModel.PUSH_AT_SOMEONE);
        return roomModelAndPush;
    }

    /**
     * Carries only the robot_leave_num count, under PUSH_ROBOT_LEAVE_MSG.
     */
    public static RoomMsgAndPushModel buildRobotLeaveMsg(int robot_leave_num){
        RoomMsgAndPushModel roomModelAndPush = new RoomMsgAndPushModel();
        roomModelAndPush.setRobot_leave_num(robot_leave_num);
        roomModelAndPush.setMsg_type(RoomMsgAndPushModel.PUSH_ROBOT_LEAVE_MSG);
        return roomModelAndPush;
    }

    public static RoomMsgAndPushModel buildLikeMsg(UserModel lickUserInfo, int mic_num,
                                                        String oldLikeId,int oldMicNum,String oldLikeRoomToken,String oldMicToken,String newLikeRoomToken){
        // lickUserInfo and mic_num describe the new like target; the old like id, old mic number,
        // old like room token and old mic token describe the previous one, and newLikeRoomToken
        // gives the new room token, all under PUSH_LIKE.
        RoomMsgAndPushModel likeUserMsg = new RoomMsgAndPushModel();
        likeUserMsg.setTo_user_info(lickUserInfo);
        likeUserMsg.setMic_num(mic_num);

        likeUserMsg.setOld_like_wowoid(oldLikeId);
        likeUserMsg.setOld_like_micnum(oldMicNum);
        likeUserMsg.setOld_like_room_token(oldLikeRoomToken);
        likeUserMsg.setOld_mic_token(oldMicToken);
        likeUserMsg.setThe_new_like_room_token(newLikeRoomToken);
        likeUserMsg.setMsg_type(RoomMsgAndPushModel.PUSH_LIKE);
        return likeUserMsg;
    }

    /**
     * Mic number only, under PUSH_LOCK_MIC; buildMicPlaceChangeMsg48 is the PUSH_UNLOCK_MIC side
     * and also carries a mic place model.
     */
    public static RoomMsgAndPushModel buildMicNumMsg39(int micNum){
        RoomMsgAndPushModel gameMsg = new RoomMsgAndPushModel();
        gameMsg.setMic_num(micNum);
        gameMsg.setMsg_type(RoomMsgAndPushModel.PUSH_LOCK_MIC);
        return gameMsg;
    }

    public static RoomMsgAndPushModel buildMicNumMsg28(int micNum){
        RoomMsgAndPushModel gameMsg = new RoomMsgAndPushModel();
        gameMsg.setMic_num(micNum);
        gameMsg.setMsg_type(RoomMsgAndPushModel.PUSH_CLEAN_ONE_XDZ);
        return gameMsg;
    }

    /*
     * 房间游戏msg
     * */
    public static RoomMsgAndPushModel buildGameWinMsgType1(String winName,String tenNum){
        // The four game builders share the ROOM_GAME_TEN type and are told apart by game_type, a
        // string from "1" to "4"; types 1 to 3 carry the winner name and game_ten_num, so
        // buildGameWinMsgType2("a", "10") yields game_type "2" with game_ten_num "10".
        RoomMsgAndPushModel gameMsg = new RoomMsgAndPushModel();
        gameMsg.setGame_ten_num(tenNum);
        gameMsg.setGame_win_name(winName);
        gameMsg.setGame_type("1");
        gameMsg.setMsg_type(RoomMsgAndPushModel.ROOM_GAME_TEN);
        return gameMsg;
    }

    public static RoomMsgAndPushModel buildGameWinMsgType2(String winName,String tenNum){
        RoomMsgAndPushModel gameMsg = new RoomMsgAndPushModel();
        gameMsg.setGame_ten_num(tenNum);
        gameMsg.setGame_win_name(winName);
        gameMsg.setGame_type("2");
        gameMsg.setMsg_type(RoomMsgAndPushModel.ROOM_GAME_TEN);
        return gameMsg;
    }

    public static RoomMsgAndPushModel buildGameWinMsgType3(String winName,String tenNum){
        RoomMsgAndPushModel gameMsg = new RoomMsgAndPushModel();
        gameMsg.setGame_ten_num(tenNum);
        gameMsg.setGame_win_name(winName);
        gameMsg.setGame_type("3");
        gameMsg.setMsg_type(RoomMsgAndPushModel.ROOM_GAME_TEN);
        return gameMsg;
    }

    /**
     * Type 4 sets only the winner name, so game_ten_num keeps whatever value the constructor gives
     * it.
     */
    public static RoomMsgAndPushModel buildGameWinMsgType4(String winName){
        RoomMsgAndPushModel gameMsg = new RoomMsgAndPushModel();
        gameMsg.setGame_win_name(winName);
        gameMsg.setGame_type("4");
        gameMsg.setMsg_type(RoomMsgAndPushModel.ROOM_GAME_TEN);
        return gameMsg;
    }
}
