package com.facesdk.bean;

/**
 * Stand-in for the face SDK's per-face attributes (com.facesdk.bean.FaceFeatures): gender and
 * race of one detected face, filled by the client API from the feature model's scores.
 */
public class FaceFeatures {
    public enum Gender { Male, Female }

    public enum Race { Whites, Black, Asian, Indian, Other }

    public Gender gender;
    public Race race;

    @Override
    public String toString() {
        return "FaceFeatures{gender=" + gender + ", race=" + race + "}";
    }
}
