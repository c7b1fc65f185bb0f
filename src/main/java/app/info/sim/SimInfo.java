/*
 * Reads the SIM state, operator and phone-type fields from TelephonyManager into JSON.
 */
package app.info.sim;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.android.AppContextHolder;

public class SimInfo {

    /**
     * SIM state, operator code and name, country and phone type (no permission needed).
     */
    public static JSONObject getInfo() throws JSONException {
        TelephonyManager tm = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        JSONObject json = new JSONObject();
        // sim_state and phone_type are the raw TelephonyManager int constants, e.g.
        // SIM_STATE_READY or PHONE_TYPE_GSM, not text.
        json.put("sim_state", tm.getSimState());
        // Operator, name and country are whatever TelephonyManager returns, which can be empty
        // when no SIM is ready.
        json.put("sim_operator", tm.getSimOperator());
        json.put("sim_operator_name", tm.getSimOperatorName());
        json.put("sim_country", tm.getSimCountryIso());
        json.put("phone_type", tm.getPhoneType());
        return json;
    }
}
