/*
 * Builds the full address of each server API call and h5 page, once during class initialization,
 * by appending a path to baseUrl. It then exposes many of them again under other names, each
 * copying an earlier field's string. Java runs these static initializers in declaration order, so
 * each field sees only the values set above it, and each copy is a snapshot taken at that moment.
 * Nothing is recomputed later: setBaseUrl, or reassigning a public non-final field at runtime,
 * changes that one field only. Private final fields can be read only inside the class, so some
 * addresses reach other classes through a public alias further down.
 */
package com.lorrotro.sweetchat.constant;

/**
 * Server interface addresses, built from the base URL when the class is loaded.
 */
public class InterfaceAddress {
    /**
     * This field must stay above every address below. Static initializers run top to bottom, and
     * each address copies this value once while the class loads. The trailing slash is copied too,
     * so "/api/..." paths get two slashes and "api/..." paths get one. The system property
     * sweetchat.baseUrl, when set, takes the place of the literal.
     */
    public static String baseUrl = System.getProperty("sweetchat.baseUrl", "https://api.chatservice.example/");

    // Changes the base URL; addresses built at class load keep the previous one.
    public static void setBaseUrl(String baseUrl) {
        // Calling this static method first initializes the class if that has not happened yet.
        // Every address field is therefore built from the property or default base before this
        // assignment runs. Afterwards, only code that reads baseUrl itself sees the new value. For
        // example, after setBaseUrl(x), loginUrl still equals the old base plus "/api/user/login",
        // not x plus that path.
        InterfaceAddress.baseUrl = baseUrl;
    }

    /**
     * Public and final, so no caller can replace this address, unlike most public fields further
     * down. The private final fields that follow can be read only within this class.
     */
    public static final String debugLogUrl = baseUrl + "/api/debug/log";
    private static final String rechargeV2Url = baseUrl + "/api/pay/paySuccess";
    /**
     * This path has no leading slash, so "api/pay/makeOrderNew" is appended straight onto the
     * base. If sweetchat.baseUrl is set without a trailing slash, the two run together: a base
     * ending in "x" gives "xapi/pay/makeOrderNew".
     */
    private static final String rechargeV2Url2 = baseUrl + "api/pay/makeOrderNew";
    private static final String rechargeV2Url3 = baseUrl + "/api/room/getRecharge";
    /**
     * Public and final. The alias COIN_LIST near the end copies it, so that alias is also fixed at
     * the string built during class load.
     */
    public static final String rechargeV2Url4 = baseUrl + "/api/room/getRechargeV2";

    /**
     * From here on, most public fields are non-final, so code elsewhere may assign one of them a
     * new string. Aliases below that already copied it keep the old string, because each String
     * field holds its own reference and is not linked to the field it was copied from.
     */
    public static String loginUrl = baseUrl + "/api/user/login";
    public static String registerUrl = baseUrl + "/api/user/registerNew";
    public static String isLoginUrl = baseUrl + "/api/user/isLoginNew";
    public static String sendCodeUrl = baseUrl + "/api/user/sendCode";
    public static String countryListUrl = baseUrl + "/api/user/countryList";
    public static String saveInfoUrl = baseUrl + "/api/user/saveInfo";
    public static String checkCodeUrl = baseUrl + "/api/user/checkCode";
    /**
     * Built from the same path as saveInfoUrl, so the two hold equal strings at load. They are
     * still separate fields: reassigning one leaves the other unchanged.
     */
    public static String saveUserInfoUrl = baseUrl + "/api/user/saveInfo";
    public static String userReportUrl = baseUrl + "/api/user/userReport";
    public static String feedbackUrl = baseUrl + "/api/user/feedback";
    public static String uploadUrl = baseUrl + "/api/user/upload";
    private static final String getUserPhotoUrl = baseUrl + "/api/user/getUserPhoto";
    public static String getPostUrl = baseUrl + "/api/user_post/getPost";
    public static String googlePayNotifyUrl = baseUrl + "/api/pay/googlePayNotify";
    public static String googlePayNotifyNewUrl = baseUrl + "/api/Paynew/googlePayNotify";
    public static String googlePayMakeUrl = baseUrl + "/api/pay/googlePayMakeNew20201204";
    public static String googlePayMakeNewUrl = baseUrl + "/api/Paynew/googlePayMakeNew20210202";
    public static String orderStatusUrl = baseUrl + "/api/pay/orderStatus";
    public static String userGiftByRoomUrl = baseUrl + "/api/user_gift/get_user_giftBy_roomid";
    private static final String getRedbagAllListUrl = baseUrl + "/api/Room_Red_Packet/getRedbagAllList";
    public static String deleteUserPhotoUrl = baseUrl + "/api/user/deleteUserPhoto";
    public static String deleteIconUrl = baseUrl + "/api/user/delete_icon";
    private static final String webCountUrl = baseUrl + "/webCount";
    public static final String userNicknameHeadCountryUrl = baseUrl + "/api/user/getUserNicknameHeadCountry";
    public static final String createUserUrl = baseUrl + "/api/user/createUser";
    public static String getUserInfoUrl = baseUrl + "/api/user/getUserinfo";
    public static String myIconListsUrl = baseUrl + "/api/user/getMyIconLists";
    public static String userHomeInfoUrl = baseUrl + "/api/user/getUserHomeInfo";
    public static String roomBlackListUrl = baseUrl + "/api/room/getRoomBlackList";
    public static String setRoomBlackListUrl = baseUrl + "/api/room/setRoomBlackList";
    private static final String getRedbagListUrl = baseUrl + "/api/Room_Red_Packet/getRedbagList";
    private static final String redbagIsOpenUrl = baseUrl + "/api/Room_Red_Packet/isOpen";
    private static final String redbagGetUrl = baseUrl + "/api/Room_Red_Packet/get";
    public static String roomRobotUrl = baseUrl + "/api/room/getRoomRobot";
    public static String roomConfigUrl = baseUrl + "/api/room/getConfig";
    private static final String onlineUserUrl = baseUrl + "/api/room/getOnlineUser";
    public static String onlineUserFromWowoIdUrl = baseUrl + "/api/room/getOnlineUserFromWowoId";
    public static String renewDefInfoUrl = baseUrl + "/api/room/getRenewDefInfo";
    public static String roomMicQueueUserUrl = baseUrl + "/api/room/getRoomMicQueueUser";
    public static String lineupToTopUrl = baseUrl + "/api/room/lineupToTop";
    public static String cancelRoomMicQueueUrl = baseUrl + "/api/room/cancelRoomMicQueue";
    public static String upRoomMicQueueUrl = baseUrl + "/api/room/UpRoomMicQueue";
    public static String roomList2Url = baseUrl + "/api/room/getRoomList2";
    public static String roomChildCateUrl = baseUrl + "/api/room/getRoomChildCate";
    public static String createRoomUrl = baseUrl + "/api/room/createRoom";
    public static String discoverUrl = baseUrl + "/api/room/getDiscover";
    /**
     * The address ends exactly where the value of its room_id query parameter goes, so any text
     * appended becomes that value. Appending "42" yields ".../app/rank/room_user_rank?room_id=42".
     */
    private static final String roomUserRankUrl = baseUrl + "/app/rank/room_user_rank?room_id=";
    public static String roomIsCreateUrl = baseUrl + "/api/room/roomIsCreate";
    public static String getActivityUrl = baseUrl + "/api/room/getActivity";
    public static String bubbleResourcesUrl = baseUrl + "/api/shop/getBubbleResources";
    public static String tryJoinRoomUrl = baseUrl + "/api/room/tryJoinRoom";
    /**
     * Like the other paths written without a leading slash, this one meets the base's trailing '/'
     * with a single slash between host and path.
     */
    public static String userRegisterInRoomUrl = baseUrl + "api/room/userRegisterInRoomNew";
    public static String userRankBeforeUrl = baseUrl + "api/rank/getUserRankBefore";
    public static String roomUserOnlineUrl = baseUrl + "/api/room/roomUserOnline";
    public static String canJoinUrl = baseUrl + "/api/room/canJoin";
    public static String roomCateUrl = baseUrl + "/api/room/getRoomCate";
    public static String roomInfoUrl = baseUrl + "/api/room/getRoomInfo";
    /**
     * Same path as roomInfoUrl, but private and final. GET_ROOM_INFO copies this field, so
     * reassigning roomInfoUrl at runtime never changes GET_ROOM_INFO.
     */
    private static final String roomInfoAltUrl = baseUrl + "/api/room/getRoomInfo";
    public static String countIndexUrl = baseUrl + "/api/count/index";
    private static final String getRoomAdminUrl = baseUrl + "/api/room/getRoomAdmin";
    public static String roomMasterUrl = baseUrl + "/api/room/roomMaster_new";
    public static String roomAdminsInfoUrl = baseUrl + "/api/room/getRoomAdminsInfo";
    public static String roomAdminOnlineInfoUrl = baseUrl + "/api/room/getRoomAdminOnlineInfo";
    private static final String giftListUrl = baseUrl + "/api/gift/getGiftList";
    public static String giftListNewUrl = baseUrl + "/api/gift/getGiftListNew";
    private static final String getRandomGiftListUrl = baseUrl + "/api/gift/getRandomGiftList";
    public static String micFaceUrl = baseUrl + "/api/room/getMicFace";
    public static String magicUrl = baseUrl + "/api/room/getMagic";
    public static String useMoreMagicUrl = baseUrl + "/api/room/useMoreMagic";
    private static final String buyMagicUrl = baseUrl + "/api/room/buyMagic";
    public static String userPackGiftUrl = baseUrl + "/api/user/getUserPackGift";
    public static String sentGiftUrl = baseUrl + "/api/user/sentGift3";
    public static String roomOnlineUrl = baseUrl + "/api/room/roomOnline";
    public static String roomThemeUrl = baseUrl + "/api/room/getRoomTheme";
    private static final String getSearchRecRoomUrl = baseUrl + "/api/room/getSearchRecRoom";
    private static final String searchUrl = "" + baseUrl;
    public static String roomSearchUrl = baseUrl + "/api/room/search";
    public static String suggestUsersUrl = baseUrl + "/api/user/suggestUsers";
    private static final String getUserTagsUrl = baseUrl + "/api/user/getUserTags";
    private static final String roomSaveInfoUrl = baseUrl + "/api/room/saveInfo";
    public static String saveRoomInfoNewUrl = baseUrl + "/api/room/saveInfo_new";
    public static String roomBgListUrl = baseUrl + "/api/room/roomBgList";
    public static String setUserRelationUrl = baseUrl + "/api/user/setUserelation";
    private static final String roomUserDiamondRankUrl = baseUrl + "/api/room/getRoomUserDiamondRank";
    public static String checkChatMsgUrl = baseUrl + "/api/Check/checkChatMsg2";
    public static String barrageCheckUrl = baseUrl + "/api/check/barrage";
    public static String searchAdminUrl = baseUrl + "/api/room/search_admin";
    private static final String getUserMedalUrl = baseUrl + "/api/user/getUserMedal";
    private static final String chatLogUrl = baseUrl + "/api/room/chatLog";
    private static final String getFamilyPasswordUrl = baseUrl + "/api/user/getFamilyPassword";
    private static final String setFamilyPasswordUrl = baseUrl + "/api/user/setFamilyPassword";
    private static final String addHotUrl = baseUrl + "/api/room/addHot";
    public static String confessionWallUrl = baseUrl + "/api/rank/ConfessionWall";
    public static String rankRelationUrl = baseUrl + "/api/rank/relation";
    /**
     * Holds the same string as rankRelationUrl. The alias RANK_QM reads this field, not
     * rankRelationUrl.
     */
    public static String rankRelationSecondUrl = baseUrl + "/api/rank/relation";
    public static String updateOnlineNumUrl = baseUrl + "/api/user/updateOnlineNum";
    public static String getRoomUserDiamondRankUrl = baseUrl + "/api/room/getRoomUserDiamondRank";
    public static String killPeopleUrl = baseUrl + "/api/room/killPeople";
    public static String getUserRelationUrl = baseUrl + "/api/user/getUserelation";
    public static String makeCpInviteUrl = baseUrl + "/api/user/makeCpInvitUrl";
    public static String getUserVisitUrl = baseUrl + "/api/user/getUserVisit";
    public static String userVisitUrl = baseUrl + "/api/user/userVisit";
    public static String getUserGiftUrl = baseUrl + "/api/user/getUserGift";
    private static final String getMaxGiftUserUrl = baseUrl + "/api/user/getMaxGiftUser";
    public static String getUserGiftLogUrl = baseUrl + "/api/user/getUserGiftLog";
    public static String headwearUrl = baseUrl + "/api/shop/getHeadwear";
    private static final String cpHeadwearUrl = baseUrl + "/api/shop/getCpHeadwear";
    public static String carUrl = baseUrl + "/api/shop/getCar";
    public static String floatUrl = baseUrl + "/api/shop/getFloat";
    public static String themeUrl = baseUrl + "/api/shop/getTheme";
    public static String bubbleUrl = baseUrl + "/api/shop/getBubble";
    public static String gameUrl = baseUrl + "/api/shop/getGame";
    public static String profileThemeUrl = baseUrl + "api/shop/getProfileTheme";
    public static String userHeadwearUrl = baseUrl + "/api/user/getUserHeadwear";
    public static String userBubbleUrl = baseUrl + "/api/user/getUserBubble";
    public static String userCarUrl = baseUrl + "/api/user/getUserCar";
    public static String userFloatUrl = baseUrl + "/api/user/getUserFloat";
    public static String userRoomBackgroundUrl = baseUrl + "/api/user/getUserRoomBackground";
    public static String userGamePropsUrl = baseUrl + "/api/user/getUserGameProps";
    public static String userProfileThemeUrl = baseUrl + "api/user/getUserProfileTheme";
    public static String meFollowOnlineUserUrl = baseUrl + "/api/user/getMeFollowOnlineUser";
    public static String buyDressUrl = baseUrl + "/api/shop/buyDress";
    public static String buyRoomBackgroundUrl = baseUrl + "/api/shop/buyRoomBackground";
    public static String buyGameUrl = baseUrl + "/api/shop/buyGame";
    private static final String buyCpHeadwearUrl = baseUrl + "/api/shop/buyCpHeadwear";
    public static String buyProfileThemeUrl = baseUrl + "api/shop/buyProfileTheme";
    private static final String shopAddressUrl = "" + baseUrl;
    private static final String buyDefUrl = baseUrl + "/api/room/buyDef";
    public static String setUserRelationAltUrl = baseUrl + "/api/user/setUserelation";
    public static String userelationClearUrl = baseUrl + "/api/user/userelationClear";
    public static String getFriendAddListUrl = baseUrl + "/api/user/getFriendAddList";
    public static String versionUpdateUrl = baseUrl + "/api/room/versionUpdate";
    public static String diamondLogUrl = baseUrl + "/api/user/getUserDiamondLog";
    private static final String getCoinLogUrl = baseUrl + "/api/user/getCoinLog";
    private static final String getPointsLogUrl = baseUrl + "/api/user/getPointsLog";
    public static String taskListUrl = baseUrl + "/api/task_info/getTaskList";
    public static String randomUserUrl = baseUrl + "/api/user/getRandomUser";
    public static String signInInfoUrl = baseUrl + "/api/sign_in/getSignInInfo";
    public static String signInUrl = baseUrl + "/api/sign_in/signIn";
    private static final String defListUrl = baseUrl + "/api/room/getDefList";
    public static String micAskUrl = baseUrl + "/api/room/roomMicAsk";
    public static String micAutoAskUrl = baseUrl + "/api/room/roomMicAutoAsk";
    public static String micLockUrl = baseUrl + "/api/room/roomMicLock";
    public static String BossMicStatusUrl = baseUrl + "/api/room/bossMicStatus";
    public static String micLockInfoUrl = baseUrl + "/api/room/getRoomMicLockInfoNew";
    public static String micConfirmUrl = baseUrl + "/api/room/roomMicConfirm";
    private static final String micCancelUrl = baseUrl + "/api/room/roomMicCancel";
    public static String defMicCancelUrl = baseUrl + "/api/room/defRoomMicCancel";
    public static String isAdminUrl = baseUrl + "/api/room/isAdmin";
    private static final String realNameAutoUrl = baseUrl + "/api/user/getAliyunCloudauthToken";
    private static final String realNameAutoCheckUrl = baseUrl + "/api/user/aliyunCloudauthStatus";
    private static final String certificationUrl = baseUrl + "/api/user/certification";
    /**
     * The /h5/ addresses from here on are web pages, not API calls. For "/h5/#/user_points", the
     * server receives only the part before '#', and the route after it picks a view inside that
     * page.
     */
    private static final String userPointsUrl = baseUrl + "/h5/#/user_points";
    public static String defRemarkPageUrl = baseUrl + "/h5/#/def_remark";
    private static final String userMedalUrl = baseUrl + "/h5/user.html#/medal";
    private static final String sweetCoinExplainUrl = baseUrl + "/h5/#/diamond_explain";
    public static String userProtocolPageUrl = baseUrl + "/h5/#/user_protocol";
    public static String privacyPolicyPageUrl = baseUrl + "/h5/#/privacy_policy";
    private static final String pageSocUrl = baseUrl + "/h5/#/soc";
    private static final String communityRulePageUrl = baseUrl + "/h5/html.html#/community_rule";
    public static String authPromptPageUrl = baseUrl + "/h5/authprompt.html";
    private static final String agreementPageUrl = baseUrl + "/h5/#/protocol";
    public static String joinSocUrl = baseUrl + "/api/user/joinSoc";
    private static final String rewardPageUrl = baseUrl + "/h5/#/sign_in";
    public static String levelPageUrl = baseUrl + "/h5/sweetchat.html#/level";
    public static String getBottleUrl = baseUrl + "/api/bottle/getBottle";
    public static String replyBottleUrl = baseUrl + "/api/bottle/reply";
    public static String replyWordsUrl = baseUrl + "/api/bottle/replyWords";
    public static String uploadBottleUrl = baseUrl + "/api/bottle/upload";
    public static String myBottlesUrl = baseUrl + "/api/bottle/myBottles";
    public static String bottleTopicUrl = baseUrl + "/api/bottle/getTopic";
    public static String putBottleUrl = baseUrl + "/api/bottle/putBottle";
    private static final String searchBottleUrl = baseUrl + "/api/bottle/searchBottle";
    public static String deleteBottleUrl = baseUrl + "/api/bottle/deleteBottle";
    public static String createPostUrl = baseUrl + "/api/user_post/create";
    public static String uploadIdImageUrl = baseUrl + "/api/user/uploadIdImage";
    public static String userPostListUrl = baseUrl + "/api/user_post/getUserPostList";
    public static String deletePostUrl = baseUrl + "/api/user_post/deletePost";
    public static String likePostUrl = baseUrl + "/api/user_post/like";
    public static String getCommentUrl = baseUrl + "/api/user_post/getComment";
    public static String commentUrl = baseUrl + "/api/user_post/comment";
    public static String getPostLikeUrl = baseUrl + "/api/user_post/getPostLike";
    private static final String getPostLikeAltUrl = baseUrl + "/api/user_post/getPostLike";
    public static String likeCommentUrl = baseUrl + "/api/user_post/likeComment";
    public static String replyCommentUrl = baseUrl + "/api/user_post/reply";
    public static String deleteCommentUrl = baseUrl + "/api/user_post/deleteComment";
    public static String aboutMePostUrl = baseUrl + "/api/user_post/aboutme";
    /**
     * Same path as deleteCommentUrl. The alias DELETE_COMMENT copies deleteCommentUrl, not this
     * field.
     */
    public static String deleteCommentAltUrl = baseUrl + "/api/user_post/deleteComment";
    public static String getOnePostUrl = baseUrl + "/api/user_post/getOnePost";
    public static String updateTaskUrl = baseUrl + "/api/task_info/updateTask";
    public static String wowoIdFromYunxinUrl = baseUrl + "/api/user/getWowoIdFromYunxinAccid";
    public static String userInfoFromYxAccidUrl = baseUrl + "/api/user/getUserinfoFromYxAccid";
    public static String createRoomIdUrl = baseUrl + "/api/room/getCreateRoomId ";
    public static String userHomeInfoNewUrl = baseUrl + "/api/user/getUserHomeInfoNew";
    private static final String fastLoginUrl = baseUrl + "/api/user/fastLogin";
    public static String setPasswordUrl = baseUrl + "/api/user/setPassword";
    private static final String mic_listUrl = baseUrl + "/api/room/roomDefUsers";
    public static String defRankUrl = baseUrl + "/api/room/defRank";
    private static final String createSocUrl = baseUrl + "/h5/#/create_soc";
    private static final String anchorUrl = baseUrl + "/h5/#/anchor";
    private static final String sendHistoryUrl = baseUrl + "/api/Room_Red_Packet/sendHistory";
    private static final String getHistoryUrl = baseUrl + "/api/Room_Red_Packet/getHistory";
    private static final String setRedbagUrl = baseUrl + "/api/Room_Red_Packet/set";
    private static final String redbagDetailUrl = baseUrl + "/api/Room_Red_Packet/detail";
    public static String redFontUrl = baseUrl + "/api/html/redFont";
    public static String relationShipUrl = baseUrl + "/api/user/getRelationShip";
    public static String relationTagsUrl = baseUrl + "/api/user/getRelationTags";
    public static String buyRelationUrl = baseUrl + "/api/user/canRelation";
    public static String openBuyRelationUrl = baseUrl + "/api/user/withRelation";
    public static String buyRelationTopUrl = baseUrl + "/api/user/setRelationTop";
    public static String deleteRelationUrl = baseUrl + "/api/user/deleteRelation";
    public static String realInfoTipUrl = baseUrl + "/h5/sweetchat.html#/tips/realinfo";
    public static String confession_detailUrl = baseUrl + "/h5/html.html#/confession_wall_rule";
    /**
     * Private, and exposed to other classes as the public alias RELATION_HELP.
     */
    private static final String gxRankUrl = baseUrl + "/h5/rank.html#/gx_rank_help";
    private static final String gameRoomListUrl = baseUrl + "/api/game_room/getRoomList";
    private static final String gameRoomQuickUrl = baseUrl + "/api/game_room/quickStart";
    public static String gameRoomInfoUrl = baseUrl + "/api/room/getMyRoomInfo";
    public static String gameJumpTypeUrl = baseUrl + "/api/game_room/getJumpType";
    private static final String gameRoomCreateUrl = baseUrl + "/api/game_room/createRoom";
    private static final String gameRoomSaveUrl = baseUrl + "/api/game_room/saveInfo";
    /**
     * Java names are case-sensitive, so GameSearchUrl and gameSearchUrl on the next line are two
     * separate fields with different values.
     */
    private static final String GameSearchUrl = baseUrl + "/api/game_room/search";
    private static final String gameSearchUrl = "" + baseUrl;
    private static final String gameRoomAsyncUrl = baseUrl + "/api/game_room/getAudienceList";
    private static final String onlineBlindDateListUrl = baseUrl + "/api/blind_date/getOnlineUser";
    private static final String roomRoomInfoFromUserIdUrl = baseUrl + "/api/game_room/getRoomInfoFromUserId";
    private static final String gameRoomHelpUrl = baseUrl + "/h5/html.html#/game_room_rule";
    public static String eggRankUrl = baseUrl + "/app/egg/getRank";
    public static String eggXingYunUrl = baseUrl + "/app/egg/getXingYun";
    public static String userEggLogUrl = baseUrl + "/api/egg_jm/getUserEggLog";
    public static String darkJmUrl = baseUrl + "/api/egg_jm/dark_jm";
    private static final String eggHelpUrl = baseUrl + "/h5/topic.html#/egg_rule";
    public static String getEggRuleTipUrl = baseUrl + "/h5/sweetchat.html#/tips/egg-rule";
    public static String getEggRuleV2Url = baseUrl + "/h5/egg.html#/rule_v2";
    public static String getEggAwardTitleUrl = baseUrl + "/app/egg/getAwardTitle";
    public static String getUploadStsSignUrl = baseUrl + "/api/user/ossUploadStsSign";
    private static final String getFaceSignUrl = baseUrl + "/api/user/getFaceIdSign";
    private static final String getFaceIdResultUrl = baseUrl + "/api/user/queryFaceId";
    public static String cpSpaceTipUrl = baseUrl + "/h5/sweetchat.html#/tips/cp_space";
    public static String saveSpaceNamelUrl = baseUrl + "/api/cp_space/saveSpaceName";
    public static String cpSpaceListUrl = baseUrl + "/api/cp_space/getSignInList";
    public static String cpSpaceSignUrl = baseUrl + "/api/cp_space/signin";
    public static String cpSpaceHomeUrl = baseUrl + "/api/cp_space/home";
    public static String cpSpaceLikeUrl = baseUrl + "/api/cp_space/like";
    public static String cpSpaceHeartListUrl = baseUrl + "/api/cp_space/likeHistory";
    public static String cpSpaceTenLoveUrl = baseUrl + "/api/cp_space/loveDetail";
    private static final String roomIntegralGroupUrl = baseUrl + "/api/game_room/getRoomIntegralGroup";
    public static String buyRelationOpenTopUrl = baseUrl + "/api/user_relation/buyRelationTopCard";
    public static String buyRelationOpenPositionUrl = baseUrl + "/api/user_relation/buyRelationPosition";
    public static String buyCpSpaceBgPositionUrl = baseUrl + "/api/cp_space/editBackground";
    private static final String wdfInterExplainPageUrl = baseUrl + "/h5/rank.html#/wdf_inter_explain";
    private static final String pointsInfoPageUrl = baseUrl + "/h5/#/points_info";
    public static String faqPageUrl = baseUrl + "/h5/user.html#/faq";
    public static String pointsToJewelUrl = baseUrl + "/app/userinfo/pointsToJewel";
    public static String exchangeUrl = baseUrl + "/app/setting/getExchange";
    public static String getPointsLogsUrl = baseUrl + "/app/userinfo/getPointsLog";
    public static String isFirstPayUrl = baseUrl + "/api/pay/getIsFirstPay";
    public static String eggInfoUrl = baseUrl + "/api/egg_jm/url";
    public static String inviteListUrl = baseUrl + "/api/invite/getInviteList";
    public static String ExchangeFriendUrl = baseUrl + "/api/invite/exchange";
    /**
     * The "wa/api/..." path has no leading slash, so with the default base, which ends in '/', the
     * result has one '/' between host and "wa/api/discover/match_user/greeting".
     */
    public static String GreetingUrl = "" + baseUrl + "wa/api/discover/match_user/greeting";
    public static String MatchUserIndexUrl = baseUrl + "wa/api/discover/match_user/index";
    /**
     * An h5 page address. The server receives /h5/sweetchat.html and the page reads
     * /time-statistics after '#'.
     */
    public static String timeStatisticsPageUrl = baseUrl + "/h5/sweetchat.html#/time-statistics";
    public static String updateMicOnlineNumUrl = baseUrl + "/api/room/updateMicOnlineNum";
    /**
     * The cp_space anniversary and comment calls down to saveCommentsUrl share the
     * "wa/api/cp_space/" prefix and differ only in their last two segments.
     */
    public static String getAnniverIndexUrl = baseUrl + "wa/api/cp_space/anniver/index";
    public static String deleteAnniversaryUrl = baseUrl + "wa/api/cp_space/anniver/delete";
    public static String createAnniversaryUrl = baseUrl + "wa/api/cp_space/anniver/create";
    public static String saveAnniversaryUrl = baseUrl + "wa/api/cp_space/anniver/save";
    public static String deleteCommentsUrl = baseUrl + "wa/api/cp_space/comments/delete";
    public static String getCommentsIndexUrl = baseUrl + "wa/api/cp_space/comments/index";
    public static String saveCommentsUrl = baseUrl + "wa/api/cp_space/comments/create";
    public static String userGiftByXilieUrl = baseUrl + "/api/user/getUserGiftXilie";
    public static String getUserGiftByXlRankUrl = baseUrl + "api/rank/getXilieRank";
    public static String getUserGiftByXlAllRankUrl = baseUrl + "api/rank/getXilieAllRank";
    public static String getIsMatchCpUrl = baseUrl + "/api/user/isShowRelationShip";
    public static String sureMatchCpUrl = baseUrl + "/api/user/getShowRelationShip";
    public static String getMatchCpRoomListUrl = baseUrl + "/api/room/getMatchRoomList";
    public static String getRoomCpGiftListUrl = baseUrl + "/api/user_gift/cp_room_gift_list";
    public static String getXuanJiangUrl = baseUrl + "/api/user_relation/RelationCardShow";
    public static String installBackUrl = baseUrl + "/api/Goo_gle/install_back";
    private static final String sdkBackUrl = baseUrl + "/api/goo_gle/sdk_back";
    private static final String sdkBackLogUrl = baseUrl + "/api/goo_gle/sdk_back_log";
    public static String roomList3Url = baseUrl + "/api/room/getRoomList3";
    /**
     * Unlike the "wa/..." fields above, this path starts with "/wa". With the default base it
     * therefore gets the double slash that the baseUrl comment describes.
     */
    public static String boosRoomHelpUrl = baseUrl + "/wa/api/room/boss/bossRule";
    public static String getEggGiftImgUrl = baseUrl + "api/egg_jm/getGiftImg";
    public static String getRechargeCoinUrl = baseUrl + "api/room/getRechargeCoin";
    public static String rechargeCoinUrl = baseUrl + "api/user/buy_coin";
    public static String gameListUrl = baseUrl + "api/ten_second/startGame";
    public static String ten_secondHelpUrl = baseUrl + "api/ten_second/getRule";
    public static String game_detailsUrl = baseUrl + "api/ten_second/endGame";
    public static String neww_game_helpUrl = baseUrl + "wa/api/game/rule/rule";
    public static String gameLuckUrl = baseUrl + "wa/api/game/dice/win_list";
    public static String gameLeaderUrl = baseUrl + "wa/api/game/turn_new/win_list";
    public static String tenSecondReportListUrl = baseUrl + "wa/api/game/rule/info";
    public static String gameReportUrl = baseUrl + "/api/rank/getUserMedalNew";
    public static String gameDetailsUrl = baseUrl + "/api/rank/getGameRank";
    public static String floatGameUrl = baseUrl + "/api/check/svga";
    public static String delUserLabelUrl = baseUrl + "/api/label/delUserLabel";
    public static String addUserLabelUrl = baseUrl + "/api/label/addUserLabel";
    public static String getLabelInfoUrl = baseUrl + "/api/label/getUserLabelInfo";
    public static String getLabelLogUrl = baseUrl + "/api/label/getUserLabelLog";
    public static String setIsLabelLogUrl = baseUrl + "/wa/api/datalog/put";
    public static String meRandomHeadUrl = baseUrl + "/api/matching/getRandomHead";
    public static String meUserAnswerUrl = baseUrl + "/api/matching/userAnswer";
    public static String meSpeechMatchingUrl = baseUrl + "/api/matching/speechMatching";
    public static String setIsLabelDialogUrl = baseUrl + "/wa/api/matching/setIsLabel";
    public static String getLabelListUrl = baseUrl + "/api/label/getLabelInfo";
    public static String setIsLabelUrl = baseUrl + "/api/label/isShowUserLabel";
    public static String setIsMeTagLogUrl = baseUrl + "/api/label/addUserLabelLog";
    public static String gameInFlagUrl = baseUrl + "/wa/api/game/rule/rule_insert_flag";
    public static String gameInFlagYaoqingUrl = baseUrl + "/wa/api/game/insert_flag_new/yaoqing/yaoqing";
    public static String gameInFlagAgreeUrl = baseUrl + "/wa/api/game/insert_flag_new/agree/agree_refuse";
    public static String gameInFlagStartUrl = baseUrl + "/wa/api/game/insert_flag_new/start/play";
    public static String gameInFlagGuessUrl = baseUrl + "/wa/api/game/insert_flag_new/guess/start";
    public static String setLeavePageUrl = baseUrl + "/api/matching/leavePage";
    public static String getPhotoSuitUrl = baseUrl + "/api/user/getGiftSuit";
    public static String photoSuitDetailsUrl = baseUrl + "/api/user/suit_detail";
    public static String getPhotoWallListUrl = baseUrl + "/api/user/getPhotoWall";
    /**
     * Same path as deleteUserPhotoUrl. The aliases DELETE_PHOTO and deletePhotoWallUrl each copy
     * one of these two fields.
     */
    public static String delPhotoWallUrl = baseUrl + "/api/user/deleteUserPhoto";
    public static String updatePhotoWallUrl = baseUrl + "/api/user/updateUserPhoto";
    public static String uploadPhotoUrl = baseUrl + "/api/user_post/create_photo";
    public static String getUserWdUrl = baseUrl + "/api/user/getUserWd";
    public static String tenAskUrl = baseUrl + "/wa/api/game/turn_new/yaoqing/yaoqing";
    public static String tenAgreeUrl = baseUrl + "/wa/api/game/turn_new/agree/agree_refuse";
    public static String tenStartUrl = baseUrl + "/wa/api/game/turn_new/start/play";
    /** The room games of the backend: roomGameUrl + game + "/" + action (see the backend stand-in GameApi). */
    public static String roomGameUrl = baseUrl + "/wa/api/game/";
    /**
     * Declared after roomGameUrl but before the alias block, which lets CHECK_SHOW and showBtnUrl
     * read it by its simple name.
     */
    public static String getShowBtnUrl = baseUrl + "/api/check/show_btn";

    // Names the screens read, each set to the address above that serves the same request.
    public static String ACTIVE_INFO = getActivityUrl;
    /**
     * Each alias gets the string its source field holds at this point in initialization. A source
     * must be declared above its alias. Java rejects a forward reference by simple name here, and
     * a qualified read such as InterfaceAddress.name would give null, because that field is not
     * set yet.
     */
    public static String ACTIVE_LIST = getActivityUrl;
    public static String activeListUrl = getActivityUrl;
    public static String ADD_COMMENT = commentUrl;
    public static String ADD_GOOGLE_SOURCE = installBackUrl;
    public static String GOOGLE_SOURCE = installBackUrl;
    public static String relationCardShowUrl = installBackUrl;
    /**
     * Built from baseUrl directly instead of copied from an address above, so it follows the same
     * slash rule: the base, then "/api/room/getAllRoomList".
     */
    public static String ALL_ROOM_LIST = baseUrl + "/api/room/getAllRoomList";
    public static String ROOM_LIST = roomList3Url;
    public static String CATEGORY_LIST = roomChildCateUrl;
    public static String BOTTLE_ACTION = replyBottleUrl;
    public static String BOTTLE_LIST = getBottleUrl;
    public static String MY_BOTTLE = myBottlesUrl;
    public static String BOTTLE_TOPIC_LIST = bottleTopicUrl;
    public static String SEND_VOICE_BOTTLE = putBottleUrl;
    public static String UPLOAD_FILE = uploadBottleUrl;
    public static String UPLOAD_VOICE = uploadBottleUrl;
    public static String BUY_RELATION_SLOT = buyRelationOpenPositionUrl;
    public static String RELATION_SPEED = getXuanJiangUrl;
    public static String RELATION_SPEED_UP = buyRelationOpenTopUrl;
    public static String RELATION_STATUS = buyRelationTopUrl;
    public static String RELATION_SHOW_SWITCH = sureMatchCpUrl;
    public static String RELATION_LIST = relationShipUrl;
    public static String RELATION_UNBIND = deleteRelationUrl;
    /**
     * Copies the private gxRankUrl, an h5 page address, making it readable outside this class.
     */
    public static String RELATION_HELP = gxRankUrl;
    public static String isShowRelationShipUrl = getIsMatchCpUrl;
    public static String canRelationUrl = buyRelationUrl;
    public static String CHECK_PHONE_CODE = checkCodeUrl;
    public static String GET_PHONE_CODE = sendCodeUrl;
    /**
     * EDIT_USER_INFO, UPDATE_MATCH_STATUS, SET_USER_WD_IDS and driverOperation all copy
     * saveInfoUrl. Requests through any of them go to the same "/api/user/saveInfo" path.
     */
    public static String EDIT_USER_INFO = saveInfoUrl;
    public static String UPDATE_MATCH_STATUS = saveInfoUrl;
    public static String SET_USER_WD_IDS = saveInfoUrl;
    public static String driverOperation = saveInfoUrl;
    public static String CHECK_SHOW = getShowBtnUrl;
    public static String showBtnUrl = getShowBtnUrl;
    public static String CHECK_UPDATE = versionUpdateUrl;
    /**
     * Copies the public final rechargeV2Url4, so both names keep the load-time string for the
     * whole run unless COIN_LIST itself is reassigned.
     */
    public static String COIN_LIST = rechargeV2Url4;
    public static String CREATE_GOOGLE_ORDER = googlePayMakeNewUrl;
    public static String GOOGLE_PAY_VERIFY = googlePayNotifyNewUrl;
    public static String PAY_STATUS_REPORT = orderStatusUrl;
    public static String COME_ROOM = userRegisterInRoomUrl;
    public static String COMMENT_LIST = getCommentUrl;
    public static String COUNTRY_LIST = countryListUrl;
    public static String CP_RECORD_LIST = getRoomCpGiftListUrl;
    public static String CREATE_ROOM = createRoomUrl;
    public static String ROOM_CREATE_CHECK = roomIsCreateUrl;
    public static String GET_ROOM_INFO = roomInfoAltUrl;
    public static String JOIN_ROOM = canJoinUrl;
    public static String DINTING_LIST = gameJumpTypeUrl;
    public static String DELETE_COMMENT = deleteCommentUrl;
    public static String DELETE_DYNAMIC = deletePostUrl;
    public static String DELETE_POST = deletePostUrl;
    public static String DELETE_PHOTO = deleteUserPhotoUrl;
    public static String deletePhotoWallUrl = delPhotoWallUrl;
    public static String DYNAMIC_LIST = getPostUrl;
    public static String LIKE_DYNAMIC = likePostUrl;
    public static String LIKE_POST = likePostUrl;
    public static String LIKE_COMMENT = likeCommentUrl;
    public static String LIKE_LIST = getPostLikeUrl;
    /**
     * Holds the same string as LIKE_LIST, but taken from the private duplicate getPostLikeAltUrl
     * rather than from getPostLikeUrl.
     */
    public static String POST_LIKE_LIST = getPostLikeAltUrl;
    public static String POST_DETAIL = getOnePostUrl;
    public static String EGG_NOTICE = getEggAwardTitleUrl;
    public static String eggNoticeUrl = getEggAwardTitleUrl;
    public static String eggAwardTitleUrl = getEggAwardTitleUrl;
    public static String SMASH_EGG = darkJmUrl;
    public static String smashEggUrl = darkJmUrl;
    /**
     * eggHelpUrl is private, so other classes read the egg rule page address through this public
     * alias.
     */
    public static String eggHelpPageUrl = eggHelpUrl;
    public static String eggRuleTipUrl = getEggRuleTipUrl;
    public static String eggGiftImgUrl = getEggGiftImgUrl;
    public static String bossRuleUrl = boosRoomHelpUrl;
    /**
     * A snapshot of baseUrl as it stood during class load. Unlike baseUrl, setBaseUrl never
     * updates it.
     */
    public static String webBaseUrl = "" + baseUrl;
    public static String EXCLUSIVE_GIFT_LIST = userGiftByXilieUrl;
    public static String userGiftXilieUrl = getUserGiftByXlRankUrl;
    public static String SERIES_RANK = getUserGiftByXlAllRankUrl;
    public static String FIRST_PAY = isFirstPayUrl;
    public static String FOLLOW_USER = setUserRelationUrl;
    public static String SET_RELATION = setUserRelationUrl;
    public static String QUERY_RELATION = getUserRelationUrl;
    public static String FRIEND_LIST = getUserRelationUrl;
    public static String friendAddListUrl = getFriendAddListUrl;
    public static String userRelationClearUrl = userelationClearUrl;
    public static String GET_CONFIG = roomConfigUrl;
    public static String GET_RANDOM_USER = randomUserUrl;
    public static String GET_SIGN_INFO = signInInfoUrl;
    public static String GET_TASK_LIST = taskListUrl;
    public static String USER_SIGN_IN = signInUrl;
    public static String GET_TASK_MONEY = updateTaskUrl;
    public static String GIFT_BAG_LIST = userPackGiftUrl;
    /**
     * Copies the private giftListUrl ("/api/gift/getGiftList"), not giftListNewUrl, so the two
     * gift list paths stay distinct.
     */
    public static String GIFT_LIST = giftListUrl;
    public static String SEND_GIFT = sentGiftUrl;
    public static String HEART_BEAT = updateOnlineNumUrl;
    public static String INVITE_ACCEPT_URL = ExchangeFriendUrl;
    public static String INVITE_LIST_URL = inviteListUrl;
    public static String INVITE_JOIN_ROOM = tryJoinRoomUrl;
    /**
     * Copies GreetingUrl, so it uses the single-slash "wa/api/..." form described there.
     */
    public static String MATCH_GREET = GreetingUrl;
    public static String MATCH_LIST = MatchUserIndexUrl;
    public static String MATCH_ROOM_LIST = getMatchCpRoomListUrl;
    public static String NEST_DETAIL = cpSpaceHomeUrl;
    public static String NEST_LIKE = cpSpaceLikeUrl;
    public static String NEST_HELP = cpSpaceTipUrl;
    public static String NEST_BACKGROUND_UPLOAD = buyCpSpaceBgPositionUrl;
    public static String anniverSaveUrl = deleteCommentsUrl;
    public static String commentsDeleteUrl = getCommentsIndexUrl;
    public static String commentsIndexUrl = saveCommentsUrl;
    public static String cpSpaceSigninUrl = cpSpaceSignUrl;
    public static String signInListUrl = cpSpaceListUrl;
    public static String saveSpaceNameUrl = saveSpaceNamelUrl;
    public static String likeHistoryUrl = cpSpaceHeartListUrl;
    public static String loveDetailUrl = cpSpaceTenLoveUrl;
    public static String PHONE_LOGIN = isLoginUrl;
    /**
     * Copies the private fastLoginUrl, which other classes can read only through this alias.
     */
    public static String TOKEN_LOGIN = fastLoginUrl;
    public static String PHOTO_WALL = getPhotoWallListUrl;
    public static String suitDetailUrl = getPhotoWallListUrl;
    public static String leavePageUrl = getPhotoSuitUrl;
    public static String getGiftSuitUrl = photoSuitDetailsUrl;
    public static String updateUserPhotoUrl = updatePhotoWallUrl;
    public static String createPhotoUrl = uploadPhotoUrl;
    public static String PRIVACY_POLICY = privacyPolicyPageUrl;
    public static String USER_AGREEMENT = userProtocolPageUrl;
    public static String RANK_QM = rankRelationSecondUrl;
    /**
     * Copies the private buyMagicUrl ("/api/room/buyMagic"). The list aliases on the next two
     * lines copy public fields instead.
     */
    public static String ROOM_FACE_BUY = buyMagicUrl;
    public static String ROOM_FACE_LIST = micFaceUrl;
    public static String ROOM_FACE_LIST_MF = magicUrl;
    public static String ROOM_STATUS = roomUserOnlineUrl;
    public static String SHOP_MY_LIGHT_LIST = getUserWdUrl;
    public static String getDriverList = userCarUrl;
    /**
     * Built from baseUrl directly, like ALL_ROOM_LIST: the base followed by
     * "/api/user/shareActive".
     */
    public static String SHARE_ACTIVE_H5 = baseUrl + "/api/user/shareActive";
    public static String UPLOAD_PIC = uploadUrl;
    public static String UPLOAD_PICTURE = uploadUrl;
    public static String USER_GIFT_LOG_URL = getUserGiftLogUrl;
    public static String USER_INFO = getUserInfoUrl;
    public static String userGiftUrl = getUserGiftUrl;
    /**
     * The source holds "/wa/api/datalog/put", a path with a leading slash, so this alias carries
     * the double slash after the default base.
     */
    public static String dataLogPutUrl = setIsLabelLogUrl;
    public static String insertFlagGuessStartUrl = gameInFlagGuessUrl;
    public static String isShowUserLabelUrl = setIsMeTagLogUrl;
    public static String labelInfoUrl = getLabelListUrl;
    public static String userLabelInfoUrl = getLabelInfoUrl;
    public static String userLabelLogUrl = getLabelLogUrl;
    public static String svgaCheckUrl = floatGameUrl;
    public static String speechMatchingUrl = meSpeechMatchingUrl;
    public static String userAnswerUrl = meUserAnswerUrl;
    public static String randomHeadUrl = meRandomHeadUrl;
    public static String gameRankUrl = neww_game_helpUrl;
    public static String userMedalNewUrl = gameDetailsUrl;
    public static String gameRuleInfoUrl = gameReportUrl;
    public static String gameRuleUrl = gameLuckUrl;
    public static String buyCoinUrl = gameListUrl;
    public static String ossUploadStsSignUrl = getUploadStsSignUrl;
    public static String confessionWallRuleUrl = confession_detailUrl;
    /**
     * Copies gameRoomInfoUrl, whose path is "/api/room/getMyRoomInfo" even though it sits among
     * the game_room addresses.
     */
    public static String myRoomInfoUrl = gameRoomInfoUrl;
    public static String editBackgroundUrl = faqPageUrl;

}
