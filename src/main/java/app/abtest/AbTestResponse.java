/*
 * Parses a configuration JSON string and keeps the raw text and its success flag. Only when the
 * text parses and success is true does it walk datas.infos. There it builds one AbTestPlan for
 * each non-empty group entry, holding advid1 to advid4 and the positive req_moduleid values from
 * modules, and collects the plans in a local list.
 */
package app.abtest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbTestResponse {

	public String json;
	public boolean success;

	public AbTestResponse(String json) {
		JSONObject jsonObject = null;
		// Null or malformed text leaves json null and success false.
		if (json != null) {
			try {
				jsonObject = new JSONObject(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (jsonObject != null) {
			this.json = json;
			this.success = jsonObject.optBoolean("success", false);
			if (success) {
				JSONObject data = jsonObject.optJSONObject("datas");
				JSONObject abTestInfo = null;
				if (data != null) {
					abTestInfo = data.optJSONObject("infos");
				}

				if (abTestInfo != null) {
					int filterId = abTestInfo.optInt("filter_id");
					int abTestId = abTestInfo.optInt("abtest_id", -1);//abtestid
					JSONArray jsonArray = abTestInfo.optJSONArray(""); //ABTest组
					List<AbTestPlan> plans = new ArrayList<>();
					if (jsonArray != null && jsonArray.length() >= 1) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject abt = jsonArray.optJSONObject(i); //ABTest组中的一个计划
							AbTestPlan plan = null;
							if (abt != null && abt.length() >= 1) {
								plan = new AbTestPlan();
								int advId = abt.optInt("advid");
								String planName = abt.optString("plan");
								// Always adds four entries, using -1 for a missing key, so index
								// 0–3 lines up with advid1–advid4.
								for (int k = 1; k < 5; k++) {
									int id = abt.optInt("advid" + k, -1);
									plan.advIds.add(id);
								}
								JSONArray modules = abt.optJSONArray("modules");
								if (modules != null) {
									for (int j = 0; j < modules.length(); j++) {
										JSONObject obj = modules.optJSONObject(j);
										int moduleId = obj.optInt("req_moduleid", -1);
										// Missing or non-positive module IDs (default -1) are
										// dropped.
										if (moduleId > 0) {
											plan.modules.add(moduleId);
										}
									}
								}
							}
							if (plan != null) {
								plans.add(plan);
							}
						}
					}

				}
			}
		}
	}
}
