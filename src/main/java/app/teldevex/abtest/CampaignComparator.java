/*
 * Orders campaign strings so those with more sign parts, as counted by AbCampaignSignStatistic,
 * come first. Ties are broken by reverse natural string order.
 */
package app.teldevex.abtest;

import com.cs.bd.jaltanor.abtest.AbCampaignSignStatistic;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class CampaignComparator implements Comparator {
    public static final CampaignComparator INSTANCE = new CampaignComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        AbCampaignSignStatistic statistic = AbCampaignSignStatistic.instance;
        Intrinsics.checkNotNullExpressionValue(str2, "");
        // For example, if the first string has 1 part and the second has 3, the difference is 2,
        // which is positive, so the first string sorts after the second.
        int countSignParts = statistic.countSignParts(str2) - statistic.countSignParts(str);
        return countSignParts == 0 ? str2.compareTo(str) : countSignParts;
    }
}
