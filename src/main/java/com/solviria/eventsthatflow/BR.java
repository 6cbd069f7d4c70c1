package com.solviria.eventsthatflow;

/**
 * Houses the mapping between variable names and their assigned IDs.
 */
public class BR {
	/**
	 * Index 0 is kept for the whole object, so real binding variables start at 1.
	 */
	public static final int _all = 0;
	public static final int showEmpty = 1;
}
