/*
 * Gson model for an asset JSON object whose "stars" array holds entries with a name, bio, story
 * and representative_works list. The @SerializedName keys must match the JSON field names, while
 * the Java field names may differ, as representativeWorks does. Both classes are Serializable.
 */
package com.dalnora.pack.fragment.xiaomi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EquipEntry implements Serializable {

    @SerializedName("stars")
    private List<StarsDTO> stars;

    public List<StarsDTO> getStars() {
        return stars;
    }

    public void setStars(List<StarsDTO> stars) {
        this.stars = stars;
    }

    /**
     * One star entry; any key absent from the JSON leaves its field null.
     */
    public static class StarsDTO implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("bio")
        private String bio;
        @SerializedName("story")
        private String story;
        @SerializedName("representative_works")
        private List<String> representativeWorks;

        public String getBio() {
            return bio;
        }

        public String getName() {
            return name;
        }

        public List<String> getRepresentativeWorks() {
            return representativeWorks;
        }

        public String getStory() {
            return story;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRepresentativeWorks(List<String> representativeWorks) {
            this.representativeWorks = representativeWorks;
        }

        public void setStory(String story) {
            this.story = story;
        }
    }
}
