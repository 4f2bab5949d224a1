/*
 * One parsed test plan: its requested module IDs and advertiser IDs, both starting empty.
 */
package app.abtest;

import java.util.ArrayList;
import java.util.List;

public class AbTestPlan {

	public List<Integer> modules;
	public List<Integer> advIds;

	public AbTestPlan() {
		modules = new ArrayList<>();
		advIds = new ArrayList<>();
	}
}
