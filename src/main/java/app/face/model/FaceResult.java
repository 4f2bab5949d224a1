package app.face.model;

/** One face found by {@link app.face.FaceApi#detectFaces}: its landmark points as flat x,y pairs in bitmap pixels. */
public class FaceResult {
    public float[] points;
}
