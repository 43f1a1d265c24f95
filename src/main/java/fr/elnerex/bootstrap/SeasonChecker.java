/*
 * Reports winter as December or January. Date.getMonth counts months from zero, so December is 11
 * and January is 0.
 */
package fr.elnerex.bootstrap;

import java.util.Date;

public class SeasonChecker {
	
	public static boolean isWinterSeason() {
		return new Date().getMonth() >= 11 || new Date().getMonth() <= 0;
	}
	
}
