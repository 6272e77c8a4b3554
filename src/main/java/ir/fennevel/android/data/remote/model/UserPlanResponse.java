/*
 * Wraps a response whose JSON "data" object Gson parses into one UserPlan; getUserPlan returns
 * null when that key is absent.
 */
package ir.fennevel.android.data.remote.model;

import com.google.gson.annotations.SerializedName;

public final class UserPlanResponse {

    @SerializedName("data")
    private UserPlan userPlan;

    public final UserPlan getUserPlan() {
        return this.userPlan;
    }

    public final void setUserPlan(UserPlan userPlan) {
        this.userPlan = userPlan;
    }
}
