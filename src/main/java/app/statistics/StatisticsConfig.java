package app.statistics;

/** Statistics settings of the ad SDK: the product's statistics id (-1 while unknown). */
public class StatisticsConfig {
    public static int statisticsId = -1;
}
