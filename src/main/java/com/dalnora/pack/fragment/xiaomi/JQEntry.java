/*
 * Gson model for the step list read from the tab asset. The root holds a steps array, and each
 * element carries a title, a goal, a practice tip, a step number and a list of instruction
 * strings. Serializable lets these objects be passed by Java serialization.
 */
package com.dalnora.pack.fragment.xiaomi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JQEntry implements Serializable {

    /**
     * JSON key steps; Gson leaves it null if the key is missing, which the adapter treats as an
     * empty list.
     */
    @SerializedName("steps")
    private List<StepsDTO> steps;

    public List<StepsDTO> getSteps() {
        return steps;
    }

    public void setSteps(List<StepsDTO> steps) {
        this.steps = steps;
    }

    public static class StepsDTO implements Serializable{
        @SerializedName("goal")
        private String goal;
        @SerializedName("instructions")
        private List<String> instructions;
        /**
         * Maps practice_tip; the detail screen receives it under the same extra key.
         */
        @SerializedName("practice_tip")
        private String practiceTip;
        /**
         * A primitive int, so a missing step key leaves 0 rather than null.
         */
        @SerializedName("step")
        private int step;
        @SerializedName("title")
        private String title;

        public String getGoal() {
            return goal;
        }

        public List<String> getInstructions() {
            return instructions;
        }

        public String getPracticeTip() {
            return practiceTip;
        }

        public int getStep() {
            return step;
        }

        public String getTitle() {
            return title;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public void setInstructions(List<String> instructions) {
            this.instructions = instructions;
        }

        public void setPracticeTip(String practiceTip) {
            this.practiceTip = practiceTip;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
