// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): the registered decoder plans and the
// default one. The stand-in's player always decodes with Android's MediaPlayer; the plans are kept
// for those who ask.
package com.kk.taurus.playerbase.config;

import android.util.SparseArray;

import com.kk.taurus.playerbase.entity.DecoderPlan;

public class PlayerConfig {
    public static final int DEFAULT_PLAN_ID = 0;

    private static final SparseArray<DecoderPlan> mPlans = new SparseArray<>();
    private static int defaultPlanId = DEFAULT_PLAN_ID;
    private static boolean playRecordOpen = false;

    static {
        mPlans.put(DEFAULT_PLAN_ID, new DecoderPlan(DEFAULT_PLAN_ID, "android.media.MediaPlayer", "MediaPlayer"));
    }

    public static void addDecoderPlan(DecoderPlan plan) {
        mPlans.put(plan.getIdNumber(), plan);
    }

    public static void setDefaultPlanId(int planId) {
        defaultPlanId = planId;
    }

    public static int getDefaultPlanId() {
        return defaultPlanId;
    }

    public static DecoderPlan getDefaultPlan() {
        return getPlan(defaultPlanId);
    }

    public static DecoderPlan getPlan(int planId) {
        return mPlans.get(planId);
    }

    public static boolean isLegalPlanId(int planId) {
        return mPlans.get(planId) != null;
    }

    public static void playRecord(boolean open) {
        playRecordOpen = open;
    }

    public static boolean isPlayRecordOpen() {
        return playRecordOpen;
    }
}
