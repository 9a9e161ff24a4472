// Stand-in for Bukkit's chat colours: the section sign and a colour code.
package org.bukkit;

public class ChatColor {
	public static final String RED = "\u00a7c", DARK_RED = "\u00a74", DARK_PURPLE = "\u00a75";

	/**
	 * Bukkit also translates uppercase codes; this doesn't.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(java.util.regex.Pattern.quote("" + altColorChar) + "(?=[0-9a-fk-or])", "\u00a7");
	}
}
