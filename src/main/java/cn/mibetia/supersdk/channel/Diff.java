/*
 * Holds this channel's numeric id and display name as mutable static values.
 */
package cn.mibetia.supersdk.channel;

public class Diff {
	
	/*渠道id*/
	public static int getThirdPartnerId = 1605;
	
	/*渠道名*/
	public static String getThirdPartnerName = "示例渠道";
}
