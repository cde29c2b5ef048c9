/*
 * Holds two groups of four String fields, one in EnBean under en and one in ArBean under ar, each
 * with plain getters and setters. The outer class only stores and returns the two beans; it does
 * not copy values between them or choose one.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class PopularRankTipsModel extends BaseModel {

    public EnBean en;
    public ArBean ar;

    /**
     * Returns the stored bean as is, or null when setAr was never called; getEn behaves the same
     * way.
     */
    public ArBean getAr() {
        return ar;
    }

    public EnBean getEn() {
        return en;
    }

    public void setAr(ArBean ar) {
        this.ar = ar;
    }

    public void setEn(EnBean en) {
        this.en = en;
    }

    /**
     * Static nested, so it can be created without an outer PopularRankTipsModel instance; its
     * fields are public and null until set.
     */
    public static class EnBean {

        public String game_rank_cf;
        public String game_rank_xfa;
        public String game_rank_kf;
        public String game_rank_ml;

        public String getGame_rank_cf() {
            return game_rank_cf;
        }

        public String getGame_rank_kf() {
            return game_rank_kf;
        }

        public String getGame_rank_ml() {
            return game_rank_ml;
        }

        public String getGame_rank_xfa() {
            return game_rank_xfa;
        }

        public void setGame_rank_cf(String game_rank_cf) {
            this.game_rank_cf = game_rank_cf;
        }

        public void setGame_rank_kf(String game_rank_kf) {
            this.game_rank_kf = game_rank_kf;
        }

        public void setGame_rank_ml(String game_rank_ml) {
            this.game_rank_ml = game_rank_ml;
        }

        public void setGame_rank_xfa(String game_rank_xfa) {
            this.game_rank_xfa = game_rank_xfa;
        }
    }

    /**
     * Its field names match EnBean's with a trailing a added, except game_rank_xfa, which has the
     * same name in both classes, so a search for that name finds both.
     */
    public static class ArBean {

        public String game_rank_kfa;
        public String game_rank_mla;
        public String game_rank_xfa;
        public String game_rank_cfa;

        public String getGame_rank_cfa() {
            return game_rank_cfa;
        }

        public String getGame_rank_kfa() {
            return game_rank_kfa;
        }

        public String getGame_rank_mla() {
            return game_rank_mla;
        }

        public String getGame_rank_xfa() {
            return game_rank_xfa;
        }

        public void setGame_rank_cfa(String game_rank_cfa) {
            this.game_rank_cfa = game_rank_cfa;
        }

        public void setGame_rank_kfa(String game_rank_kfa) {
            this.game_rank_kfa = game_rank_kfa;
        }

        public void setGame_rank_mla(String game_rank_mla) {
            this.game_rank_mla = game_rank_mla;
        }

        public void setGame_rank_xfa(String game_rank_xfa) {
            this.game_rank_xfa = game_rank_xfa;
        }
    }
}
