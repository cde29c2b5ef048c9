/*
 * Holds the union of fields that a game-related link message may carry, extending LinkModel so
 * msg_type comes along. Fields sit under markers for the game codes they serve, but nothing ties a
 * group to msg_type or game_type at runtime. As a result, any field may be null, 0 or false
 * whatever the game, and readers must check before use. Every accessor only reads or writes its
 * own field, with no checks or copying, so lists and nested models are shared by reference.
 */
package com.lorrotro.sweetchat.model;

import java.util.List;

public class LinkResultModel extends LinkModel {

    //公有
    public String roomid;
    /**
     * Kept as a String though its codes are numeric, so compare it with equals against text such
     * as "2", not against an int; it is separate from the inherited integer msg_type.
     */
    public String game_type;  //游戏种类 0 - 无 1 -龙虎斗 2 -金花  4 - 转盘 5 - 黑白接龙 6 -海龟 7-抓娃娃 8-乾啤 103-勺子
    /**
     * Unlike game_type this is an int, so a status that was never set reads as 0.
     */
    public int game_status;
    /**
     * A text code; null means it was never set and matches neither listed value.
     */
    public String type;  //1 回合更新  2 游戏有结果
    /**
     * Like type, a text code stored independently of it; this class enforces no combination of the
     * two.
     */
    public String type_status; //1  游戏开始 2 系统公告  3 请选择 4 已选择 5.游戏结束
    public String is_label;
    /**
     * This field, all_coin_num and coin_num_need are Strings, while coin_num and diamond_num are
     * ints. Arithmetic across them therefore needs parsing, and a null or non-numeric string makes
     * Integer.parseInt throw NumberFormatException.
     */
    public String add_coin_num;
    public String end_status;
    public String all_coin_num;   //桌面筹码
    public DiceInfoModel bet_info;      //赌注信息
    /**
     * An int flag rather than a boolean; an unset value reads as 0, the same as the case where
     * exceeding is not allowed.
     */
    public int is_cz;  //0不能超注  1 能超注

    public String coin_num_need;
    public String linkid;

    /**
     * A primitive boolean, so an absent value and false look the same; its getter uses the
     * is-prefix form, isCheck_status.
     */
    public boolean check_status; //是否完成支付（超注  选择我筹码,)
    public String game_over;

    /**
     * Declared here and again in LinkSendModel; the two are independent fields, since LinkModel
     * itself does not hold it.
     */
    public String send_wowoid;
    public String send_wowoid_own;
    public int coin_num;    //自己的余额
    /**
     * Like coin_num this is an int, so values above Integer.MAX_VALUE (2147483647) cannot be held.
     */
    public int diamond_num;  //自己的钻石
    public String leave_user_id;

    //转盘
    public int sub_type;
    public int stop_back;
    public int mic;
    public String win_send_wowoid;
    /**
     * Read through isNext; it is false both when set false and when never set.
     */
    public boolean next;
    /**
     * start_num and flag_num are Strings while turn_num below is an int, so comparing them needs
     * parsing first.
     */
    public String start_num;
    public String flag_num;



    public int turn_num;
    public String people_num;
    public String canyu_num;
    public int flag_show_close;
    public int send_type;
    public int start_status;
    /**
     * Lists such as this one stay null until assigned; nothing here replaces them with empty
     * lists, so iterate only after a null check.
     */
    public List<FlagUserModel> flag_list;
    /**
     * Each entry carries texts under the three keys of LanguageModel; choosing which key to show
     * is left to the reader.
     */
    public List<LanguageModel> msg_data;
    public List<BottomGameModel> open_games;

    public List<FlagGameModel> chequer;

    /**
     * turn_data and msg_list share the element type TurnInfoModel, so code that handles one can be
     * reused for the other.
     */
    public List<TurnInfoModel> turn_data;   //老版玩法信息
    public List<TurnInfoModel> msg_list;    //新版玩法信息
    /**
     * Kept apart from flag_agree_list_mic, which holds RotateUserModel entries instead of
     * BoxUserModel ones.
     */
    public List<BoxUserModel> flag_agree_list;  //猜大小参与者
    public List<RotateUserModel> flag_agree_list_mic;

    //1/2/4/7
    public List<DiceHistoryModel> history_win;


    //1/2/6
    public PlateSendModel params;
    /**
     * Uses DiceUserModel like win_user, rank_user and agree_list_info, so the same item handling
     * fits all four lists.
     */
    public List<DiceUserModel> lost_user;

    /**
     * Kept beside pk_invite_msg_lan, a LanguageModel with per-key texts; either one may be null
     * independently of the other.
     */
    public String pk_invite_msg;
    public LanguageModel pk_invite_msg_lan;
    public String pk_fa_wowoid;
    public int pk_invite_time;
    public int pk_is_dealer;
    /**
     * Like pk_is_dealer, an int flag that reads 0 when absent.
     */
    public int pk_is_agree;

    //1/4/5
    public DiceResultModel dices;
    public List<DiceUserModel> win_user;
    public String background_img;

    //2/6
    public String dice_win_type;

    //5
    public List<PlateUserModel> user_canyu;
    /**
     * The same type as the user_canyu entries, so it can be shown with the same item handling.
     */
    public PlateUserModel win_data;
    /**
     * Defaults to 0 when never set; nothing here checks it against the size of any list.
     */
    public int win_index_num;

    //2
    public List<DiceUserModel> agree_list_info;
    /**
     * Holds PokerAgreeModel entries, unlike agree_list_info beside it, which uses DiceUserModel;
     * the two lists are filled and read independently.
     */
    public List<PokerAgreeModel> agree_list;
    public List<DiceUserModel> rank_user;


    //6
    public List<PlateUserModel> rank_info;

    //4
    public List<PokerItemModel> dealer_card;
    /**
     * One PlateUserModel kept separate from the user lists; null when no one is set.
     */
    public PlateUserModel out_user;

    //7
    public List<PokerListModel> user_card_info;
    /**
     * An int that defaults to 0; nothing in this class sets or reads it apart from its accessors.
     */
    public int sync;

    //龙虎
    public RoomDataModel data;

    public RoomDataModel getData() {
        return data;
    }

    public void setData(RoomDataModel data) {
        this.data = data;
    }

    public String getAdd_coin_num() {
        return add_coin_num;
    }

    public void setAdd_coin_num(String add_coin_num) {
        this.add_coin_num = add_coin_num;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this message.
     */
    public List<LanguageModel> getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(List<LanguageModel> msg_data) {
        this.msg_data = msg_data;
    }

    public String getEnd_status() {
        return end_status;
    }

    public void setEnd_status(String end_status) {
        this.end_status = end_status;
    }

    public List<BottomGameModel> getOpen_games() {
        return open_games;
    }

    public void setOpen_games(List<BottomGameModel> open_games) {
        this.open_games = open_games;
    }

    public String getIs_label() {
        return is_label;
    }

    public void setIs_label(String is_label) {
        this.is_label = is_label;
    }

    public List<TurnInfoModel> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(List<TurnInfoModel> msg_list) {
        this.msg_list = msg_list;
    }

    public DiceInfoModel getBet_info() {
        return bet_info;
    }

    public void setBet_info(DiceInfoModel bet_info) {
        this.bet_info = bet_info;
    }

    public String getDice_win_type() {
        return dice_win_type;
    }

    public void setDice_win_type(String dice_win_type) {
        this.dice_win_type = dice_win_type;
    }

    public String getAll_coin_num() {
        return all_coin_num;
    }

    public void setAll_coin_num(String all_coin_num) {
        this.all_coin_num = all_coin_num;
    }

    public List<TurnInfoModel> getTurn_data() {
        return turn_data;
    }

    public void setTurn_data(List<TurnInfoModel> turn_data) {
        this.turn_data = turn_data;
    }

    public List<BoxUserModel> getFlag_agree_list() {
        return flag_agree_list;
    }

    public void setFlag_agree_list(List<BoxUserModel> flag_agree_list) {
        this.flag_agree_list = flag_agree_list;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public int getFlag_show_close() {
        return flag_show_close;
    }

    public void setFlag_show_close(int flag_show_close) {
        this.flag_show_close = flag_show_close;
    }

    public int getTurn_num() {
        return turn_num;
    }

    public void setTurn_num(int turn_num) {
        this.turn_num = turn_num;
    }

    public String getFlag_num() {
        return flag_num;
    }

    public void setFlag_num(String flag_num) {
        this.flag_num = flag_num;
    }

    public int getStart_status() {
        return start_status;
    }

    public void setStart_status(int start_status) {
        this.start_status = start_status;
    }

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public int getPk_invite_time() {
        return pk_invite_time;
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pk_invite_time = pk_invite_time;
    }

    public int getPk_is_dealer() {
        return pk_is_dealer;
    }

    public void setPk_is_dealer(int pk_is_dealer) {
        this.pk_is_dealer = pk_is_dealer;
    }

    public List<RotateUserModel> getFlag_agree_list_mic() {
        return flag_agree_list_mic;
    }

    public void setFlag_agree_list_mic(List<RotateUserModel> flag_agree_list_mic) {
        this.flag_agree_list_mic = flag_agree_list_mic;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public int getPk_is_agree() {
        return pk_is_agree;
    }

    public void setPk_is_agree(int pk_is_agree) {
        this.pk_is_agree = pk_is_agree;
    }

    public String getPk_invite_msg() {
        return pk_invite_msg;
    }

    public void setPk_invite_msg(String pk_invite_msg) {
        this.pk_invite_msg = pk_invite_msg;
    }

    public LanguageModel getPk_invite_msg_lan() {
        return pk_invite_msg_lan;
    }

    public void setPk_invite_msg_lan(LanguageModel pk_invite_msg_lan) {
        this.pk_invite_msg_lan = pk_invite_msg_lan;
    }

    public String getGame_over() {
        return game_over;
    }

    public void setGame_over(String game_over) {
        this.game_over = game_over;
    }

    public String getCoin_num_need() {
        return coin_num_need;
    }

    public void setCoin_num_need(String coin_num_need) {
        this.coin_num_need = coin_num_need;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public int getGame_status() {
        return game_status;
    }

    public void setGame_status(int game_status) {
        this.game_status = game_status;
    }

    public String getStart_num() {
        return start_num;
    }

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

    public int getIs_cz() {
        return is_cz;
    }

    public void setIs_cz(int is_cz) {
        this.is_cz = is_cz;
    }

    public boolean isCheck_status() {
        return check_status;
    }

    public void setCheck_status(boolean check_status) {
        this.check_status = check_status;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public List<DiceUserModel> getAgree_list_info() {
        return agree_list_info;
    }

    public void setAgree_list_info(List<DiceUserModel> agree_list_info) {
        this.agree_list_info = agree_list_info;
    }

    public int getWin_index_num() {
        return win_index_num;
    }

    public void setWin_index_num(int win_index_num) {
        this.win_index_num = win_index_num;
    }

    public PlateUserModel getWin_data() {
        return win_data;
    }

    public void setWin_data(PlateUserModel win_data) {
        this.win_data = win_data;
    }

    public List<PokerListModel> getUser_card_info() {
        return user_card_info;
    }

    public void setUser_card_info(List<PokerListModel> user_card_info) {
        this.user_card_info = user_card_info;
    }

    public List<PlateUserModel> getUser_canyu() {
        return user_canyu;
    }

    public void setUser_canyu(List<PlateUserModel> user_canyu) {
        this.user_canyu = user_canyu;
    }

    public PlateUserModel getOut_user() {
        return out_user;
    }

    public void setOut_user(PlateUserModel out_user) {
        this.out_user = out_user;
    }

    public String getWin_send_wowoid() {
        return win_send_wowoid;
    }

    public void setWin_send_wowoid(String win_send_wowoid) {
        this.win_send_wowoid = win_send_wowoid;
    }

    public List<DiceUserModel> getRank_user() {
        return rank_user;
    }

    public void setRank_user(List<DiceUserModel> rank_user) {
        this.rank_user = rank_user;
    }

    public List<DiceHistoryModel> getHistory_win() {
        return history_win;
    }

    public void setHistory_win(List<DiceHistoryModel> history_win) {
        this.history_win = history_win;
    }

    public DiceResultModel getDices() {
        return dices;
    }

    public void setDices(DiceResultModel dices) {
        this.dices = dices;
    }

    public List<DiceUserModel> getWin_user() {
        return win_user;
    }

    public void setWin_user(List<DiceUserModel> win_user) {
        this.win_user = win_user;
    }

    public String getSend_wowoid_own() {
        return send_wowoid_own;
    }

    public void setSend_wowoid_own(String send_wowoid_own) {
        this.send_wowoid_own = send_wowoid_own;
    }


    public PlateSendModel getParams() {
        return params;
    }

    public void setParams(PlateSendModel params) {
        this.params = params;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_status() {
        return type_status;
    }

    public void setType_status(String type_status) {
        this.type_status = type_status;
    }

    public int getMic() {
        return mic;
    }

    public void setMic(int mic) {
        this.mic = mic;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getCanyu_num() {
        return canyu_num;
    }

    public void setCanyu_num(String canyu_num) {
        this.canyu_num = canyu_num;
    }

    public List<FlagUserModel> getFlag_list() {
        return flag_list;
    }

    public void setFlag_list(List<FlagUserModel> flag_list) {
        this.flag_list = flag_list;
    }

    public List<FlagGameModel> getChequer() {
        return chequer;
    }

    public void setChequer(List<FlagGameModel> chequer) {
        this.chequer = chequer;
    }

    public int getStop_back() {
        return stop_back;
    }

    public void setStop_back(int stop_back) {
        this.stop_back = stop_back;
    }

    public List<PokerItemModel> getDealer_card() {
        return dealer_card;
    }

    public void setDealer_card(List<PokerItemModel> dealer_card) {
        this.dealer_card = dealer_card;
    }

    public List<PokerAgreeModel> getAgree_list() {
        return agree_list;
    }

    public void setAgree_list(List<PokerAgreeModel> agree_list) {
        this.agree_list = agree_list;
    }

    public List<PlateUserModel> getRank_info() {
        return rank_info;
    }

    public void setRank_info(List<PlateUserModel> rank_info) {
        this.rank_info = rank_info;
    }

    public List<DiceUserModel> getLost_user() {
        return lost_user;
    }

    public void setLost_user(List<DiceUserModel> lost_user) {
        this.lost_user = lost_user;
    }

    public String getLeave_user_id() {
        return leave_user_id;
    }

    public void setLeave_user_id(String leave_user_id) {
        this.leave_user_id = leave_user_id;
    }

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public int getSend_type() {
        return send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }
}
