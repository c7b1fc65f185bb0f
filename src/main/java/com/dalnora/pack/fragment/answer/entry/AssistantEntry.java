package com.dalnora.pack.fragment.answer.entry;

import com.dalnora.pack.utils.VideoTagState;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.util3.MmkvUtil;
import login.UserLoginManager;

/**
 * One assistant (小助理) of conf_info.xzl_conf. state is kept on the device: 0 locked, 1 unlocked
 * (its id is in xzl_list), 2 chosen (the saved key_current_video_tag).
 */
public class AssistantEntry implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("avatar")
    private String avatar;
    /** Poster shown behind the game screen while this assistant is chosen. */
    @SerializedName("pic")
    private String pic;
    /** Right answers needed before the next assistant can be unlocked. */
    @SerializedName("right_num_limit")
    private int rightNumLimit;

    private int state;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPic() {
        return pic;
    }

    public int getRightNumLimit() {
        return rightNumLimit;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Derives state from the saved choice and the unlocked ids of the last behaviors/info.
     */
    public void setState() {
        List<Integer> unlocked = UserLoginManager.getInstance().xzlList;
        if (id == MmkvUtil.getInt("key_current_video_tag", VideoTagState.defaultTag)) {
            state = 2;
        } else if (unlocked != null && unlocked.contains(id)) {
            state = 1;
        } else {
            state = 0;
        }
    }
}
