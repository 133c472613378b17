/*
 * Shared string constants for ads: banner and interstitial ad unit IDs and server addresses; the
 * activities here use the interstitial ID and RONNIE_MAIN.
 */
package my.world.clock.neon.digital;

public class ronnie {
    public static String BANNER_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public static String RONNIE_LIST = "http://ads.example/myworld/get_myworld_ad_list.php";
    public static String RONNIE_MAIN = "http://ads.example/myworld/get_myworld_ad.php";
    public static String AD_GIFT = "http://ads.example/myworld/get_myworld_ad_gift.php";
}
