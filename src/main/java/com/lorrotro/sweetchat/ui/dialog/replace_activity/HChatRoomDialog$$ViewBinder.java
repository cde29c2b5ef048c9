/*
 * Binds the views of the chat room dialog's layout onto fields of an HChatRoomDialog and later
 * releases them. bind first lets the base binder fill the inherited fields, then looks up each
 * view by its resource ID in source, checks that it has the declared field type, and assigns it.
 * unbind reverses this: after the base binder runs, it sets the same fields back to null. The two
 * methods must name exactly the same fields so that nothing bound is left reachable after
 * unbinding. The generic parameter lets a subclass dialog reuse this binder through its own.
 */
package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.room.box.view.BoxLayout;
import com.lorrotro.sweetchat.room.dice.view.DiceLayout;
import com.lorrotro.sweetchat.room.plate.view.PlateLayout;
import com.lorrotro.sweetchat.room.turn.view.TurnLayout;
import com.lorrotro.sweetchat.widget.CustomGiftView;
import com.lorrotro.sweetchat.widget.LockableScrollView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.mybanner.Banner;

/**
 * Writes straight into the target's fields, so each field named here must be visible from this
 * package and must have the type used in its cast. Extending BaseRoomDialog$$ViewBinder keeps the
 * inherited views handled in one place, and a subclass of HChatRoomDialog can extend this binder
 * the same way.
 */
public class HChatRoomDialog$$ViewBinder<T extends HChatRoomDialog> extends BaseRoomDialog$$ViewBinder<T> {
    /**
     * Assigns every view field of target in a fixed order, one lookup per field. A lookup that
     * fails throws and aborts the method. Fields above the failing line stay assigned and fields
     * below it stay null. For example, if the layout had no view with R.id.tv_roomhot, ivBg
     * through tvRoomId would be set, the exception would name 'tvRoomhot', and ivGuanzhu onward
     * would never be reached.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound before this class's fields, so a missing base view fails before
        // any field declared on HChatRoomDialog is touched, and code in the base binder never sees
        // a half-bound subclass.
        super.bind(finder, target, source);
        // findRequiredView throws an IllegalStateException when source holds no view with this ID,
        // using the quoted description to name the field. castView then checks that the found view
        // is an ImageView, so a layout that swaps the widget type fails here rather than at first
        // use.
        target.ivBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'"), R.id.iv_bg, "field 'ivBg'");
        // The field type is LockableScrollView, so the view with this ID must be that class or a
        // subclass of it. A plain ScrollView in the layout would make castView throw here.
        target.svBgTemp = (LockableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_bg_temp, "field 'svBgTemp'"), R.id.sv_bg_temp, "field 'svBgTemp'");
        // The field is declared as a plain View, so no castView check is needed. Any widget type
        // with this ID is accepted, and only a missing ID fails.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTitleBar = (View) finder.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.ivRoomIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_room_icon, "field 'ivRoomIcon'"), R.id.iv_room_icon, "field 'ivRoomIcon'");
        target.ivLock = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'"), R.id.iv_lock, "field 'ivLock'");
        target.tvRoomname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_roomname, "field 'tvRoomname'"), R.id.tv_roomname, "field 'tvRoomname'");
        target.tvRoomId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_room_id, "field 'tvRoomId'"), R.id.tv_room_id, "field 'tvRoomId'");
        target.tvRoomhot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_roomhot, "field 'tvRoomhot'"), R.id.tv_roomhot, "field 'tvRoomhot'");
        // Despite its prefix, this field is a TextView, so the layout must supply a TextView or a
        // subclass for iv_guanzhu. An ImageView there would fail the cast check.
        target.ivGuanzhu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_guanzhu, "field 'ivGuanzhu'"), R.id.iv_guanzhu, "field 'ivGuanzhu'");
        target.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.ivRankIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_rank_icon, "field 'ivRankIcon'"), R.id.iv_rank_icon, "field 'ivRankIcon'");
        target.tvRankPoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rank_point, "field 'tvRankPoint'"), R.id.tv_rank_point, "field 'tvRankPoint'");
        target.rlRoomRank = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_room_rank, "field 'rlRoomRank'"), R.id.rl_room_rank, "field 'rlRoomRank'");
        // Only the RecyclerView reference is stored. No layout manager or adapter is attached
        // here, so the dialog has to set both after bind returns before the list can show
        // anything. The same holds for rvMicPlace and rvMsg below.
        target.rvOnline5 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_online_5, "field 'rvOnline5'"), R.id.rv_online_5, "field 'rvOnline5'");
        target.tvOnline = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'"), R.id.tv_online, "field 'tvOnline'");
        target.llOnlineuser = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_onlineuser, "field 'llOnlineuser'"), R.id.ll_onlineuser, "field 'llOnlineuser'");
        target.rlTitle2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_2, "field 'rlTitle2'"), R.id.rl_title_2, "field 'rlTitle2'");
        target.rvMicPlace = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_mic_place, "field 'rvMicPlace'"), R.id.rv_mic_place, "field 'rvMicPlace'");
        target.rvMsg = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_msg, "field 'rvMsg'"), R.id.rv_msg, "field 'rvMsg'");
        // Typed as TextView, so iv_more_msg must be a TextView in the layout. Changing its field
        // type requires changing this cast to match.
        target.ivMoreMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more_msg, "field 'ivMoreMsg'"), R.id.iv_more_msg, "field 'ivMoreMsg'");
        target.rlMsg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_msg, "field 'rlMsg'"), R.id.rl_msg, "field 'rlMsg'");
        // The Banner type must match the class used in the layout for R.id.banner. The same check
        // applies to banner2 further down.
        target.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.tvCarComingNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_coming_nickname, "field 'tvCarComingNickname'"), R.id.tv_car_coming_nickname, "field 'tvCarComingNickname'");
        target.llComingCar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_coming_car, "field 'llComingCar'"), R.id.ll_coming_car, "field 'llComingCar'");
        target.ivCarIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_car_icon, "field 'ivCarIcon'"), R.id.iv_car_icon, "field 'ivCarIcon'");
        target.rlComingCar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_coming_car, "field 'rlComingCar'"), R.id.rl_coming_car, "field 'rlComingCar'");
        target.ivComingCf = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coming_cf, "field 'ivComingCf'"), R.id.iv_coming_cf, "field 'ivComingCf'");
        target.ivComingMl = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coming_ml, "field 'ivComingMl'"), R.id.iv_coming_ml, "field 'ivComingMl'");
        target.ivComingTime = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coming_time, "field 'ivComingTime'"), R.id.iv_coming_time, "field 'ivComingTime'");
        target.tvComingNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coming_nickname, "field 'tvComingNickname'"), R.id.tv_coming_nickname, "field 'tvComingNickname'");
        target.llComingCf = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_coming_cf, "field 'llComingCf'"), R.id.ll_coming_cf, "field 'llComingCf'");
        target.rlComing = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_coming, "field 'rlComing'"), R.id.rl_coming, "field 'rlComing'");
        target.rlGift = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'"), R.id.rl_gift, "field 'rlGift'");
        target.svTempGift = (LockableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_temp_gift, "field 'svTempGift'"), R.id.sv_temp_gift, "field 'svTempGift'");
        // Only the SVGAImageView reference is stored here. Anything the view plays must be loaded
        // into it by the dialog afterwards, as with svgaGift and svSeat.
        target.svgaZj = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_zj, "field 'svgaZj'"), R.id.svga_zj, "field 'svgaZj'");
        target.rlBottomZw = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom_zw, "field 'rlBottomZw'"), R.id.rl_bottom_zw, "field 'rlBottomZw'");
        target.ivMsg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'"), R.id.iv_msg, "field 'ivMsg'");
        // The CheckBox is bound without any listener. Its toggle handling is attached elsewhere,
        // and so is that of cbMicOnoff.
        target.cbSoundOnoff = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_sound_onoff, "field 'cbSoundOnoff'"), R.id.cb_sound_onoff, "field 'cbSoundOnoff'");
        target.ivFace = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'"), R.id.iv_face, "field 'ivFace'");
        target.ivMusic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_music, "field 'ivMusic'"), R.id.iv_music, "field 'ivMusic'");
        target.ivAdminMenu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_admin_menu, "field 'ivAdminMenu'"), R.id.iv_admin_menu, "field 'ivAdminMenu'");
        target.ivUpMic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_up_mic, "field 'ivUpMic'"), R.id.iv_up_mic, "field 'ivUpMic'");
        target.cbMicOnoff = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_mic_onoff, "field 'cbMicOnoff'"), R.id.cb_mic_onoff, "field 'cbMicOnoff'");
        // Typed as LinearLayout, so rl_soud must be a LinearLayout or a subclass in the layout. A
        // RelativeLayout there would throw at this line.
        target.rlSoud = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_soud, "field 'rlSoud'"), R.id.rl_soud, "field 'rlSoud'");
        target.ivNewmsgIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_newmsg_icon, "field 'ivNewmsgIcon'"), R.id.iv_newmsg_icon, "field 'ivNewmsgIcon'");
        target.rlNewMsg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_new_msg, "field 'rlNewMsg'"), R.id.rl_new_msg, "field 'rlNewMsg'");
        target.ivGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'"), R.id.iv_gift, "field 'ivGift'");
        target.rlBtnMenu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_btn_menu, "field 'rlBtnMenu'"), R.id.rl_btn_menu, "field 'rlBtnMenu'");
        // Typed as ImageView, so cb_danmaku must be an ImageView or a subclass. A CheckBox also
        // qualifies, because it is not an ImageView subclass only if the layout declares it
        // otherwise, and castView checks the actual runtime class.
        target.cbDanmaku = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cb_danmaku, "field 'cbDanmaku'"), R.id.cb_danmaku, "field 'cbDanmaku'");
        // The input field is bound as an EditText. Text watchers or input filters are not set
        // here, so any character limit must be enforced by the dialog's own code.
        target.etMsg = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'"), R.id.et_msg, "field 'etMsg'");
        target.tvNumNow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num_now, "field 'tvNumNow'"), R.id.tv_num_now, "field 'tvNumNow'");
        target.tvNumAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num_all, "field 'tvNumAll'"), R.id.tv_num_all, "field 'tvNumAll'");
        target.llNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_num, "field 'llNum'"), R.id.ll_num, "field 'llNum'");
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        target.tvSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'"), R.id.tv_send, "field 'tvSend'");
        // btnSend is a RelativeLayout container rather than a Button, so click handling works on
        // the layout itself. The cast only requires R.id.btn_send to be a RelativeLayout.
        target.btnSend = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'"), R.id.btn_send, "field 'btnSend'");
        target.rlInput = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input, "field 'rlInput'"), R.id.rl_input, "field 'rlInput'");
        target.rlBottomMenu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'"), R.id.rl_bottom_menu, "field 'rlBottomMenu'");
        target.cgvGiftHit = (CustomGiftView) finder.castView((View) finder.findRequiredView(source, R.id.cgv_gift_hit, "field 'cgvGiftHit'"), R.id.cgv_gift_hit, "field 'cgvGiftHit'");
        target.svgaGift = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_gift, "field 'svgaGift'"), R.id.svga_gift, "field 'svgaGift'");
        target.svTemp = (LockableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_temp, "field 'svTemp'"), R.id.sv_temp, "field 'svTemp'");
        target.tvSupermanager = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supermanager, "field 'tvSupermanager'"), R.id.tv_supermanager, "field 'tvSupermanager'");
        target.rlManager = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_manager, "field 'rlManager'"), R.id.rl_manager, "field 'rlManager'");
        target.banner2 = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner2, "field 'banner2'"), R.id.banner2, "field 'banner2'");
        target.ivBackIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back_icon, "field 'ivBackIcon'"), R.id.iv_back_icon, "field 'ivBackIcon'");
        target.ivCloseIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close_icon, "field 'ivCloseIcon'"), R.id.iv_close_icon, "field 'ivCloseIcon'");
        target.ivGame = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_game, "field 'ivGame'"), R.id.iv_game, "field 'ivGame'");
        target.rlClose = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'"), R.id.rl_close, "field 'rlClose'");
        target.rlBtnSetting = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_btn_setting, "field 'rlBtnSetting'"), R.id.rl_btn_setting, "field 'rlBtnSetting'");
        target.rlBtnShare = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_btn_share, "field 'rlBtnShare'"), R.id.rl_btn_share, "field 'rlBtnShare'");
        target.rlBtnClose = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_btn_close, "field 'rlBtnClose'"), R.id.rl_btn_close, "field 'rlBtnClose'");
        // From here on, five entry slots (one to five) repeat the same pattern: a LinearLayout
        // holding a number, a gift image, from and to texts and a photo. Adding or removing a slot
        // means editing this block, the fl and send lines below, and the matching lines in unbind.
        target.llEntry = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_entry, "field 'llEntry'"), R.id.ll_entry, "field 'llEntry'");
        target.llEntryOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_entry_one, "field 'llEntryOne'"), R.id.ll_entry_one, "field 'llEntryOne'");
        target.tvEntryOneNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_one_num, "field 'tvEntryOneNum'"), R.id.tv_entry_one_num, "field 'tvEntryOneNum'");
        target.ivEntryOneGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry_one_gift, "field 'ivEntryOneGift'"), R.id.iv_entry_one_gift, "field 'ivEntryOneGift'");
        target.tvEntryOneFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_one_from, "field 'tvEntryOneFrom'"), R.id.tv_entry_one_from, "field 'tvEntryOneFrom'");
        target.tvEntryOneTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_one_to, "field 'tvEntryOneTo'"), R.id.tv_entry_one_to, "field 'tvEntryOneTo'");
        target.ivEntryOnePhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry_one_photo, "field 'ivEntryOnePhoto'"), R.id.iv_entry_one_photo, "field 'ivEntryOnePhoto'");
        target.llEntryTwo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_entry_two, "field 'llEntryTwo'"), R.id.ll_entry_two, "field 'llEntryTwo'");
        target.tvEntryTwoNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_two_num, "field 'tvEntryTwoNum'"), R.id.tv_entry_two_num, "field 'tvEntryTwoNum'");
        target.ivEntryTwoGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry_two_gift, "field 'ivEntryTwoGift'"), R.id.iv_entry_two_gift, "field 'ivEntryTwoGift'");
        target.tvEntryTwoFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_two_from, "field 'tvEntryTwoFrom'"), R.id.tv_entry_two_from, "field 'tvEntryTwoFrom'");
        target.tvEntryTwoTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_two_to, "field 'tvEntryTwoTo'"), R.id.tv_entry_two_to, "field 'tvEntryTwoTo'");
        target.ivEntryTwoPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry_two_photo, "field 'ivEntryTwoPhoto'"), R.id.iv_entry_two_photo, "field 'ivEntryTwoPhoto'");
        target.llEntryThree = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_entry_three, "field 'llEntryThree'"), R.id.ll_entry_three, "field 'llEntryThree'");
        target.tvEntryThreeNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_three_num, "field 'tvEntryThreeNum'"), R.id.tv_entry_three_num, "field 'tvEntryThreeNum'");
        target.ivEntryThreeGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry_three_gift, "field 'ivEntryThreeGift'"), R.id.iv_entry_three_gift, "field 'ivEntryThreeGift'");
        target.tvEntryThreeFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_three_from, "field 'tvEntryThreeFrom'"), R.id.tv_entry_three_from, "field 'tvEntryThreeFrom'");
        target.tvEntryThreeTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_three_to, "field 'tvEntryThreeTo'"), R.id.tv_entry_three_to, "field 'tvEntryThreeTo'");
        target.ivEntryThreePhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry_three_photo, "field 'ivEntryThreePhoto'"), R.id.iv_entry_three_photo, "field 'ivEntryThreePhoto'");
        target.llEntryFour = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_entry_four, "field 'llEntryFour'"), R.id.ll_entry_four, "field 'llEntryFour'");
        target.tvEntryFourNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_four_num, "field 'tvEntryFourNum'"), R.id.tv_entry_four_num, "field 'tvEntryFourNum'");
        target.ivEntryFourGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry_four_gift, "field 'ivEntryFourGift'"), R.id.iv_entry_four_gift, "field 'ivEntryFourGift'");
        target.tvEntryFourFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_four_from, "field 'tvEntryFourFrom'"), R.id.tv_entry_four_from, "field 'tvEntryFourFrom'");
        target.tvEntryFourTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_four_to, "field 'tvEntryFourTo'"), R.id.tv_entry_four_to, "field 'tvEntryFourTo'");
        target.ivEntryFourPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry_four_photo, "field 'ivEntryFourPhoto'"), R.id.iv_entry_four_photo, "field 'ivEntryFourPhoto'");
        target.llEntryFive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_entry_five, "field 'llEntryFive'"), R.id.ll_entry_five, "field 'llEntryFive'");
        target.tvEntryFiveNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_five_num, "field 'tvEntryFiveNum'"), R.id.tv_entry_five_num, "field 'tvEntryFiveNum'");
        target.ivEntryFiveGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry_five_gift, "field 'ivEntryFiveGift'"), R.id.iv_entry_five_gift, "field 'ivEntryFiveGift'");
        target.tvEntryFiveFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_five_from, "field 'tvEntryFiveFrom'"), R.id.tv_entry_five_from, "field 'tvEntryFiveFrom'");
        target.tvEntryFiveTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_five_to, "field 'tvEntryFiveTo'"), R.id.tv_entry_five_to, "field 'tvEntryFiveTo'");
        target.ivEntryFivePhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry_five_photo, "field 'ivEntryFivePhoto'"), R.id.iv_entry_five_photo, "field 'ivEntryFivePhoto'");
        // The FrameLayout for each of the five slots is bound after their inner views. Because
        // each lookup is independent, this order only matters for which field a failure names
        // first.
        target.flEntryOne = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_entry_one, "field 'flEntryOne'"), R.id.fl_entry_one, "field 'flEntryOne'");
        target.flEntryTwo = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_entry_two, "field 'flEntryTwo'"), R.id.fl_entry_two, "field 'flEntryTwo'");
        target.flEntryThree = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_entry_three, "field 'flEntryThree'"), R.id.fl_entry_three, "field 'flEntryThree'");
        target.flEntryFour = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_entry_four, "field 'flEntryFour'"), R.id.fl_entry_four, "field 'flEntryFour'");
        target.flEntryFive = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_entry_five, "field 'flEntryFive'"), R.id.fl_entry_five, "field 'flEntryFive'");
        // The seat group pairs two ImageViews with an SVGAImageView and their FrameLayout. All
        // four are required, so a layout without any one of them fails bind.
        target.ivSeat = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_seat, "field 'ivSeat'"), R.id.iv_seat, "field 'ivSeat'");
        target.ivSeatPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_seat_photo, "field 'ivSeatPhoto'"), R.id.iv_seat_photo, "field 'ivSeatPhoto'");
        target.svSeat = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.sv_seat, "field 'svSeat'"), R.id.sv_seat, "field 'svSeat'");
        target.flSeat = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_seat, "field 'flSeat'"), R.id.fl_seat, "field 'flSeat'");
        // The send label of each of the five slots is bound separately from its slot's other
        // views. Each of them must still be a TextView.
        target.tvEntryOneSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_one_send, "field 'tvEntryOneSend'"), R.id.tv_entry_one_send, "field 'tvEntryOneSend'");
        target.tvEntryTwoSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_two_send, "field 'tvEntryTwoSend'"), R.id.tv_entry_two_send, "field 'tvEntryTwoSend'");
        target.tvEntryThreeSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_three_send, "field 'tvEntryThreeSend'"), R.id.tv_entry_three_send, "field 'tvEntryThreeSend'");
        target.tvEntryFourSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_four_send, "field 'tvEntryFourSend'"), R.id.tv_entry_four_send, "field 'tvEntryFourSend'");
        target.tvEntryFiveSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entry_five_send, "field 'tvEntryFiveSend'"), R.id.tv_entry_five_send, "field 'tvEntryFiveSend'");
        // Three parallel triples follow: ivOne to ivThree, ivHandOne to ivHandThree, and tvOne to
        // tvThree. Index n of each triple is a separate field, so keeping them aligned is up to
        // the dialog's code.
        target.ivOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'"), R.id.iv_one, "field 'ivOne'");
        target.ivTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'"), R.id.iv_two, "field 'ivTwo'");
        target.ivThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'"), R.id.iv_three, "field 'ivThree'");
        target.ivHandOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_hand_one, "field 'ivHandOne'"), R.id.iv_hand_one, "field 'ivHandOne'");
        target.ivHandTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_hand_two, "field 'ivHandTwo'"), R.id.iv_hand_two, "field 'ivHandTwo'");
        target.ivHandThree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_hand_three, "field 'ivHandThree'"), R.id.iv_hand_three, "field 'ivHandThree'");
        target.tvOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"), R.id.tv_one, "field 'tvOne'");
        target.tvTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"), R.id.tv_two, "field 'tvTwo'");
        target.tvThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'"), R.id.tv_three, "field 'tvThree'");
        target.rlRoomNew = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_room_new, "field 'rlRoomNew'"), R.id.rl_room_new, "field 'rlRoomNew'");
        target.ivDay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_day, "field 'ivDay'"), R.id.iv_day, "field 'ivDay'");
        target.tvDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'"), R.id.tv_day, "field 'tvDay'");
        target.rlDay = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_day, "field 'rlDay'"), R.id.rl_day, "field 'rlDay'");
        // PlateLayout, DiceLayout, BoxLayout and TurnLayout are custom view classes. The layout
        // must declare these exact classes or subclasses of them, or the cast check fails.
        target.plGamePlate = (PlateLayout) finder.castView((View) finder.findRequiredView(source, R.id.pl_game_plate, "field 'plGamePlate'"), R.id.pl_game_plate, "field 'plGamePlate'");
        target.rlGame = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_game, "field 'rlGame'"), R.id.rl_game, "field 'rlGame'");
        target.tvGameSmall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_small, "field 'tvGameSmall'"), R.id.tv_game_small, "field 'tvGameSmall'");
        target.dlGameDice = (DiceLayout) finder.castView((View) finder.findRequiredView(source, R.id.dl_game_dice, "field 'dlGameDice'"), R.id.dl_game_dice, "field 'dlGameDice'");
        target.blGameBox = (BoxLayout) finder.castView((View) finder.findRequiredView(source, R.id.bl_game_box, "field 'blGameBox'"), R.id.bl_game_box, "field 'blGameBox'");
        target.tvBarrageTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_barrage_top, "field 'tvBarrageTop'"), R.id.tv_barrage_top, "field 'tvBarrageTop'");
        // This is the last lookup. Once it returns, every field this class assigns is non-null, so
        // code running after bind may use them without null checks until unbind.
        target.tlGameTurn = (TurnLayout) finder.castView((View) finder.findRequiredView(source, R.id.tl_game_turn, "field 'tlGameTurn'"), R.id.tl_game_turn, "field 'tlGameTurn'");
    }

    /**
     * Releases every view reference that bind assigned by setting each field to null. After this
     * call, any use of these fields throws a NullPointerException, so the dialog must not touch
     * them once it has unbound.
     */
    @Override
    public void unbind(T target) {
        // The base binder clears the inherited fields first, mirroring the order in bind. Both
        // halves run in one call, so callers never see one half cleared and the other still set.
        super.unbind(target);
        // Nulling the fields drops the target's hold on the view tree. The views and their context
        // can then be collected even if the dialog object itself stays reachable.
        target.ivBg = null;
        target.svBgTemp = null;
        target.vTop = null;
        target.vTitleBar = null;
        target.ivRoomIcon = null;
        target.ivLock = null;
        target.tvRoomname = null;
        target.tvRoomId = null;
        target.tvRoomhot = null;
        target.ivGuanzhu = null;
        target.rlTitle = null;
        target.ivRankIcon = null;
        target.tvRankPoint = null;
        target.rlRoomRank = null;
        target.rvOnline5 = null;
        target.tvOnline = null;
        target.llOnlineuser = null;
        target.rlTitle2 = null;
        target.rvMicPlace = null;
        target.rvMsg = null;
        target.ivMoreMsg = null;
        target.rlMsg = null;
        target.banner = null;
        target.tvCarComingNickname = null;
        target.llComingCar = null;
        target.ivCarIcon = null;
        target.rlComingCar = null;
        target.ivComingCf = null;
        target.ivComingMl = null;
        target.ivComingTime = null;
        target.tvComingNickname = null;
        target.llComingCf = null;
        target.rlComing = null;
        target.rlGift = null;
        target.svTempGift = null;
        target.svgaZj = null;
        target.rlBottomZw = null;
        target.ivMsg = null;
        target.cbSoundOnoff = null;
        target.ivFace = null;
        target.ivMusic = null;
        target.ivAdminMenu = null;
        target.ivUpMic = null;
        target.cbMicOnoff = null;
        target.rlSoud = null;
        target.ivNewmsgIcon = null;
        target.rlNewMsg = null;
        target.ivGift = null;
        target.rlBtnMenu = null;
        target.cbDanmaku = null;
        target.etMsg = null;
        target.tvNumNow = null;
        target.tvNumAll = null;
        target.llNum = null;
        target.ivImg = null;
        target.tvSend = null;
        target.btnSend = null;
        target.rlInput = null;
        target.rlBottomMenu = null;
        target.cgvGiftHit = null;
        target.svgaGift = null;
        target.svTemp = null;
        target.tvSupermanager = null;
        target.rlManager = null;
        target.banner2 = null;
        target.ivBackIcon = null;
        target.ivCloseIcon = null;
        target.ivGame = null;
        target.rlClose = null;
        target.rlBtnSetting = null;
        target.rlBtnShare = null;
        target.rlBtnClose = null;
        // This block must clear the same entry slot fields that bind assigns. A field bound but
        // missing here would keep its view reachable after unbind.
        target.llEntry = null;
        target.llEntryOne = null;
        target.tvEntryOneNum = null;
        target.ivEntryOneGift = null;
        target.tvEntryOneFrom = null;
        target.tvEntryOneTo = null;
        target.ivEntryOnePhoto = null;
        target.llEntryTwo = null;
        target.tvEntryTwoNum = null;
        target.ivEntryTwoGift = null;
        target.tvEntryTwoFrom = null;
        target.tvEntryTwoTo = null;
        target.ivEntryTwoPhoto = null;
        target.llEntryThree = null;
        target.tvEntryThreeNum = null;
        target.ivEntryThreeGift = null;
        target.tvEntryThreeFrom = null;
        target.tvEntryThreeTo = null;
        target.ivEntryThreePhoto = null;
        target.llEntryFour = null;
        target.tvEntryFourNum = null;
        target.ivEntryFourGift = null;
        target.tvEntryFourFrom = null;
        target.tvEntryFourTo = null;
        target.ivEntryFourPhoto = null;
        target.llEntryFive = null;
        target.tvEntryFiveNum = null;
        target.ivEntryFiveGift = null;
        target.tvEntryFiveFrom = null;
        target.tvEntryFiveTo = null;
        target.ivEntryFivePhoto = null;
        target.flEntryOne = null;
        target.flEntryTwo = null;
        target.flEntryThree = null;
        target.flEntryFour = null;
        target.flEntryFive = null;
        target.ivSeat = null;
        target.ivSeatPhoto = null;
        target.svSeat = null;
        target.flSeat = null;
        target.tvEntryOneSend = null;
        target.tvEntryTwoSend = null;
        target.tvEntryThreeSend = null;
        target.tvEntryFourSend = null;
        target.tvEntryFiveSend = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.ivHandOne = null;
        target.ivHandTwo = null;
        target.ivHandThree = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.rlRoomNew = null;
        target.ivDay = null;
        target.tvDay = null;
        target.rlDay = null;
        target.plGamePlate = null;
        target.rlGame = null;
        target.tvGameSmall = null;
        target.dlGameDice = null;
        target.blGameBox = null;
        target.tvBarrageTop = null;
        // This is the last field cleared, and it matches the last one bound. Any field added to
        // bind needs a matching null assignment here so the two lists stay the same.
        target.tlGameTurn = null;
    }
}
