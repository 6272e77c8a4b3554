/*
 * Holds one user plan record that Gson fills from JSON, binding each field to its key through
 * @SerializedName so the Java names may differ from the keys. The getters and setters only read
 * and write those four fields.
 */
package ir.fennevel.android.data.remote.model;

import com.google.gson.annotations.SerializedName;

public final class UserPlan {

    @SerializedName("id")
    private int id;

    /**
     * Bound to the JSON key plan_id, not planID.
     */
    @SerializedName("plan_id")
    private int planID;

    @SerializedName("saveDate")
    private long saveDate;

    @SerializedName("expire")
    private long expire;

    public final long getExpire() {
        return this.expire;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPlanID() {
        return this.planID;
    }

    public final long getSaveDate() {
        return this.saveDate;
    }

    public final void setExpire(long expire) {
        this.expire = expire;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPlanID(int planID) {
        this.planID = planID;
    }

    public final void setSaveDate(long saveDate) {
        this.saveDate = saveDate;
    }
}
