/*
 * Runs face detection, landmark extraction and per-face gender and race classification on Android
 * bitmaps or raw frames through one shared native engine. Each path reads the static engine,
 * switches its native handle to a mode, writes the frame into the detector's input buffer and runs
 * the detector. The detector's output map holds boxes at key 0, box indices at key 1 and a face
 * count in the first byte of key 2. Detection and feature extraction then pass the selected boxes
 * back to native code to build input for a second model. initModels sets the native handle that
 * the other methods rely on; without a ready handle they return empty results or -1.
 */
package app.face;

import android.graphics.Bitmap;

import app.face.model.FaceResult;
import com.facesdk.bean.FaceFeatures;
import com.facesdk.face.InitTensorCPUError;
import com.facesdk.face.InitTensorCPUException;
import com.facesdk.face.InitTensorGPUError;
import com.facesdk.face.InitTensorGPUException;
import com.facesdk.face.NativeFaceApi;
import com.facesdk.face.OptimizationRecognize;
import com.facesdk.tilite.BaseClassifier;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Face recognition SDK's client API
 * Which using for detect the position of faces in image and extract features of each faces
 */
public class FaceApi {

    /**
     * Shared by every method; each copies it to a local, and all but initModels synchronize on
     * that object, so calls using the same engine run one at a time over its shared handle and
     * buffers.
     */
    public static OptimizationRecognize engine;

    /**
     * Throws if the engine has not been set yet.
     */
    public static void checkInit() {
        // Each public method below repeats this same null test and message inline instead of
        // calling checkInit.
        if (engine == null) {
            throw new IllegalArgumentException("please invoke this method after init()");
        }
    }

    /**
     * Detect faces.Before call this method,Please remember
     * init all models
     * @param   bitmap
     *          Can use other API to get bitmap
     * @return  FaceResult[]
     */
    public static FaceResult[] detectFaces(Bitmap bitmap){
        if(engine == null){
            throw new IllegalArgumentException("please invoke this method after init()");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A heap buffer is used because array() below needs its backing array, sized to hold every
        // pixel byte the bitmap reports.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] array = buffer.array();
        // Packs the pixels as four bytes in, three bytes out, keeping the first three bytes of
        // each group and dropping the fourth; for example, a 2x2 bitmap with 16 bytes becomes 12
        // bytes.
        byte[] bytesArray = new byte[array.length / 4 * 3];

        for(int i=0;i<array.length/4;i+=1){
            bytesArray[i*3] = array[4 * i];
            bytesArray[i*3 + 1] = array[4 * i + 1];
            bytesArray[i*3 + 2] = array[4 * i + 2];
        }

        OptimizationRecognize recognize = engine;
        String tag = OptimizationRecognize.TAG;
        // The lock spans the mode switch, frame write and detector run, so another thread cannot
        // change the handle's mode or overwrite the input buffer partway through a frame.
        synchronized (recognize) {
            recognize.logger.debug("width is " + width);
            recognize.logger.debug("height is " + height);
            // Timer 7 covers the whole call, 5 the detector run, 4 the point-data step and 6 the
            // landmark model.
            recognize.startTiming(7);
            if (!recognize.isReady()) {
                return new FaceResult[0];
            }
            long handle = recognize.nativeHandle;
            if (handle == 0L) {
                return new FaceResult[0];
            }
            // The handle is shared with extractFeatures, which uses another mode, so the mode is
            // set on every call before the frame is written.
            NativeFaceApi.setMode(handle, OptimizationRecognize.Model.FACE_POINT.mode);
            long startTime = System.currentTimeMillis();
            NativeFaceApi.writeFrameInputBuffer(recognize.nativeHandle, recognize.detector.getInputBuffer(), bytesArray, width, height, 1);
            long endTime = System.currentTimeMillis();
            recognize.logger.debug("\u524d\u671f\u5904\u7406\u65f6\u95f4" + (endTime - startTime));
            recognize.startTiming(5);
            Map<Integer, Object> map = recognize.detector.run();
            recognize.endTiming(5);
            HashMap<Integer, Object> outputs = (HashMap<Integer, Object>) map;
            float[][] boxes = (float[][]) outputs.get(0);
            int[] indices = (int[]) outputs.get(1);
            ByteBuffer countBuffer = (ByteBuffer) outputs.get(2);
            // Collect the boxes of the detected faces, selected by the index output
            float[][] faceBoxes = new float[countBuffer.get(0)][4];
            // Keeps only the rows that key 1 points at; for a count of 2 and indices [3, 0],
            // faceBoxes holds boxes[3] and then boxes[0]. The rows are the detector's own arrays,
            // not copies.
            for (int i = 0; i < countBuffer.get(0); i++) {
                faceBoxes[i] = boxes[indices[i]];
            }
            // This test must come before the handlePointDataEx call, because faceBoxes[0] on an
            // empty array would throw.
            if (countBuffer.get(0) == 0) {
                return new FaceResult[0];
            }
            recognize.startTiming(4);
            byte[] pointData = NativeFaceApi.handlePointDataEx(recognize.nativeHandle, faceBoxes, faceBoxes.length, faceBoxes[0].length, false);
            if (pointData == null) {
                return new FaceResult[0];
            }
            recognize.endTiming(4);
            // The result length comes from the native face size after point processing, not from
            // the detector's count byte.
            int faceSize = NativeFaceApi.getFaceSize(recognize.nativeHandle);
            FaceResult[] results = new FaceResult[faceSize];
            // The direct buffer gets four bytes per element of the returned data, in native byte
            // order, so native code and the landmark model read it in the platform's order.
            ByteBuffer pointBuffer = ByteBuffer.allocateDirect(pointData.length * 4);
            pointBuffer.order(ByteOrder.nativeOrder());
            NativeFaceApi.setBuffer(recognize.nativeHandle, pointBuffer, pointData);
            recognize.startTiming(6);
            ByteBuffer landmarkBuffer = recognize.pointDetector.detect(pointBuffer, faceSize);
            recognize.endTiming(6);
            for (int i = 0; i < faceSize; i++) {
                FaceResult result = new FaceResult();
                // Points for face i come from the shared landmark buffer, scaled using the
                // original bitmap width and height.
                result.points = NativeFaceApi.getPointsByBuffer(recognize.nativeHandle, landmarkBuffer, width, height, i);
                double[] eulerAngles = NativeFaceApi.getEulerAngles(recognize.nativeHandle, landmarkBuffer);
                if (eulerAngles.length == 3) {
                    double angleX = eulerAngles[0];
                    double angleY = eulerAngles[1];
                    double angleZ = eulerAngles[2];
                }
                results[i] = result;
            }
            recognize.endTiming(7);
            return results;
        }
    }

    /**
     * 侦测人脸状态
     * @param bitmap
     * @return 检测结果,值为 -1 初始状态
     */
    public static int detectState(Bitmap bitmap) {
        if (engine == null) {
            throw new IllegalArgumentException("please invoke this method after init()");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] array = buffer.array();
        byte[] bytesArray = new byte[array.length / 4 * 3];

        for (int i = 0; i < array.length / 4; i += 1) {
            bytesArray[i * 3] = array[4 * i];
            bytesArray[i * 3 + 1] = array[4 * i + 1];
            bytesArray[i * 3 + 2] = array[4 * i + 2];
        }

        OptimizationRecognize recognize = engine;
        // Returns -1 when the engine is not ready or has no handle. Otherwise it returns the first
        // byte of output 2, the same count byte detectFaces reads. The handle is set to FACE_POINT
        // mode first, as in detectFaces.
        byte state = -1;
        // Returns -1 both when the engine is not ready and when it has no handle, so callers
        // cannot tell those cases apart from the return value.
        synchronized (recognize) {
        if (recognize.isReady()) {
            long handle = recognize.nativeHandle;
            if (handle != 0L) {
                NativeFaceApi.setMode(handle, OptimizationRecognize.Model.FACE_POINT.mode);
                NativeFaceApi.writeFrameInputBuffer(handle, recognize.detector.getInputBuffer(), bytesArray, width, height, 1);
                Map<Integer, Object> outputs = recognize.detector.run();
                state = ((ByteBuffer) ((HashMap<Integer, Object>) outputs).get(2)).get(0);
            }
        }
        }
        return state;

    }

    /**
     * Extract the features of each faces in image.Before call this method,Please remember
     * init all models and detect face API return value is the collection of feature parameter
     * @param   rgb
     *          Pixel information(The profile is RGB)
     * @param   width
     *          The image width
     * @param   height
     *          The image height
     * @return  FaceFeatures[]
     */
    public static FaceFeatures[] extractFeatures(byte[] rgb, int width, int height){
        if(engine == null){
            throw new IllegalArgumentException("please invoke this method after init()");
        }
        // rgb goes straight to writeFrameInputBuffer with the same trailing arguments that the
        // bitmap paths use, so it should have the layout those paths build, three bytes per pixel.
        OptimizationRecognize recognize = engine;
        recognize.logger.debug("\u5bbd\u9ad8" + width + "  " + height);
        // These readiness and handle checks run before the lock is taken; only the native work
        // below is serialized.
        if (!(recognize.isInitialized() && recognize.detector != null && recognize.featureClassifier != null)) {
            return new FaceFeatures[0];
        }
        long handle = recognize.nativeHandle;
        if (handle == 0L) {
            return new FaceFeatures[0];
        }
        synchronized (recognize) {
        // Uses the feature mode here, while the other methods use FACE_POINT, so extraction needs
        // the lock to keep those two modes apart.
        NativeFaceApi.setMode(handle, OptimizationRecognize.Model.FACE_FEATRUE.mode);
        NativeFaceApi.writeFrameInputBuffer(recognize.nativeHandle, recognize.detector.getInputBuffer(), rgb, width, height, 1);
        Map<Integer, Object> map = recognize.detector.run();
        recognize.endTiming(5);
        HashMap<Integer, Object> outputs = (HashMap<Integer, Object>) map;
        float[][] boxes = (float[][]) outputs.get(0);
        int[] indices = (int[]) outputs.get(1);
        ByteBuffer countBuffer = (ByteBuffer) outputs.get(2);
        float[][] faceBoxes = new float[countBuffer.get(0)][4];
        for (int i = 0; i < countBuffer.get(0); i++) {
            faceBoxes[i] = boxes[indices[i]];
        }
        if (countBuffer.get(0) == 0) {
            return new FaceFeatures[0];
        }
        // The same point-data call as in detectFaces, but with the final flag set to true; the
        // zero-count return above guards faceBoxes[0].
        byte[] faceData = NativeFaceApi.handlePointDataEx(recognize.nativeHandle, faceBoxes, faceBoxes.length, faceBoxes[0].length, true);
        if (faceData == null) {
            return new FaceFeatures[0];
        }
        ByteBuffer faceBuffer = ByteBuffer.allocateDirect(faceData.length * 4);
        faceBuffer.order(ByteOrder.nativeOrder());
        NativeFaceApi.setBuffer(recognize.nativeHandle, faceBuffer, faceData);
        // The count byte from the detector, not the native face size, decides how many
        // FaceFeatures are built.
        byte faceCount = countBuffer.get(0);
        FaceFeatures[] featuresArray = new FaceFeatures[faceCount];
        for (int i = 0; i < faceCount; i++) {
            BaseClassifier classifier = recognize.featureClassifier;
            ByteBuffer input;
            // With one face the whole buffer is the model input. With several, face i gets its own
            // 442368-byte slice starting at i * 442368; face 2, for example, starts at 884736.
            if (faceCount == 1) {
                input = faceBuffer;
            } else {
                // Each face occupies a fixed-size slice of the shared buffer
                byte[] allFaces = faceBuffer.array();
                input = ByteBuffer.allocateDirect(442368);
                input.order(ByteOrder.nativeOrder());
                input.put(allFaces, i * 442368, 442368);
            }
            // Output shapes are fixed: key 0 takes one value, key 1 two gender scores, key 2 five
            // race scores.
            float[][] ageOutput = new float[1][1];
            float[][] genderOutput = new float[1][2];
            float[][] raceOutput = new float[1][5];
            Object[] inputs = {input};
            HashMap<Integer, Object> results = new HashMap<>();
            results.put(0, ageOutput);
            results.put(1, genderOutput);
            results.put(2, raceOutput);
            inference.runtime.InferenceSession session = classifier.session;
            // The session writes the model outputs into the arrays stored under the matching keys
            // of results.
            session.run(inputs, results);
            FaceFeatures features = new FaceFeatures();
            Float.valueOf(((float[][]) results.get(0))[0][0] * 10.0F).intValue();
            // Male only when score 0 is strictly greater than score 1; equal scores give Female.
            features.gender = ((float[][]) results.get(1))[0][0] > ((float[][]) results.get(1))[0][1]
                    ? FaceFeatures.Gender.Male : FaceFeatures.Gender.Female;
            float[][] raceScores = (float[][]) results.get(2);
            float maxScore = raceScores[0][0];
            // Guards the five-way race mapping below against an output row longer than five
            // entries.
            if (raceScores[0].length > 5) {
                throw new IndexOutOfBoundsException("error results");
            }
            int bestIndex = 0;
            // Argmax with a strict comparison, so a tie keeps the lower index; for scores [0.1,
            // 0.6, 0.6, 0.2, 0.1] bestIndex is 1, which maps to Black.
            for (int j = 1; j < raceScores[0].length; j++) {
                if (raceScores[0][j] > maxScore) {
                    maxScore = raceScores[0][j];
                    bestIndex = j;
                }
            }
            features.race = bestIndex == 0 ? FaceFeatures.Race.Whites
                    : bestIndex == 1 ? FaceFeatures.Race.Black
                    : bestIndex == 2 ? FaceFeatures.Race.Asian
                    : bestIndex == 3 ? FaceFeatures.Race.Indian
                    : FaceFeatures.Race.Other;
            // Clamp the face box coordinates to [0, 1]
            float[] box = faceBoxes[i];
            // Clamps in place, for example -0.05 to 0 and 1.2 to 1. Because faceBoxes shares its
            // rows with the detector's box array, those rows change too.
            for (int j = 0; j < box.length; j++) {
                box[0] = box[0] < 0.0F ? 0.0F : box[0];
                box[1] = box[1] < 0.0F ? 0.0F : box[1];
                box[2] = box[2] < 0.0F ? 0.0F : box[2];
                box[3] = box[3] < 0.0F ? 0.0F : box[3];
                box[0] = box[0] > 1.0F ? 1.0F : box[0];
                box[1] = box[1] > 1.0F ? 1.0F : box[1];
                box[2] = box[2] > 1.0F ? 1.0F : box[2];
                box[3] = box[3] > 1.0F ? 1.0F : box[3];
            }
            float y1 = box[1];
            float x1 = box[0];
            float y2 = box[3];
            float x2 = box[2];
            // Logs the raw age, gender and race scores to nine or ten decimal places, one info
            // line for each model output.
            recognize.logger.info(new StringBuilder("\u5e74\u9f84\u7ed3\u679c\uff1a")
                    .append(new DecimalFormat("0.000000000").format(((float[][]) results.get(0))[0][0]))
                    .toString());
            recognize.logger.info(new StringBuilder("\u7537\u5973\u7ed3\u679c\uff1a")
                    .append(new DecimalFormat("0.000000000").format(((float[][]) results.get(1))[0][0]))
                    .append("  ")
                    .append(new DecimalFormat("0.0000000000").format(((float[][]) results.get(1))[0][1]))
                    .toString());
            recognize.logger.info(new StringBuilder("\u79cd\u65cf\u7ed3\u679c\uff1a\u767d\u4eba--")
                    .append(new DecimalFormat("0.000000000")
                    .format(((float[][]) results.get(2))[0][0])).append(" \u9ed1\u4eba--")
                    .append(new DecimalFormat("0.0000000000")
                    .format(((float[][]) results.get(2))[0][1]))
                    .append(" \u4e9a\u6d32\u4eba--")
                    .append(new DecimalFormat("0.000000000")
                    .format(((float[][]) results.get(2))[0][2]))
                    .append(" \u5370\u5ea6\u4eba--")
                    .append(new DecimalFormat("0.0000000000")
                    .format(((float[][]) results.get(2))[0][3])).append(" \u5176\u4ed6--")
                    .append(new DecimalFormat("0.000000000")
                    .format(((float[][]) results.get(2))[0][4])).toString());
            // Only gender and race are set on each features object in this loop.
            featuresArray[i] = features;
        }
        return featuresArray;
        }
    }

    /**
     * Initialize the native engine and all given models.
     */
    public static void initModels(int skuID, OptimizationRecognize.Model... initModels){
        // Here the engine must already exist; the native handle is created below.
        if(engine == null){
            throw new IllegalArgumentException("please invoke this method after init()");
        }
        OptimizationRecognize recognize = engine;
        try {
            // The handle is stored on the engine before any check, so isInitialized and the later
            // model loads see the new value.
            recognize.nativeHandle = NativeFaceApi.init(recognize.contextRef.get());
            // Model loading and both callbacks sit inside this branch, so with no listener the
            // handle is initialized but no model is loaded and nothing is reported.
            if (recognize.listener != null) {
                if (!recognize.isInitialized()) {
                    recognize.listener.onError(401);
                } else {
                    // Loads each requested model in the order given, all with the same skuID; a
                    // throw stops the remaining loads and goes to the matching catch.
                    for (OptimizationRecognize.Model model : initModels) {
                        recognize.loadModel(skuID, model);
                    }
                    // onSuccess is reached only after every requested model has loaded without
                    // throwing.
                    recognize.listener.onSuccess(recognize.initResult);
                }
            }
        } catch (InitTensorGPUException e) {
            // Failures map to listener codes: 401 when the handle did not initialize, 403 and 404
            // for the GPU exception and error, and 405 and 406 for the CPU ones.
            recognize.logger.debug(e.getMessage());
            if (recognize.listener != null) recognize.listener.onError(403);
        } catch (InitTensorGPUError e) {
            recognize.logger.debug(e.getMessage());
            if (recognize.listener != null) recognize.listener.onError(404);
        } catch (InitTensorCPUException e) {
            recognize.logger.debug(e.getMessage());
            if (recognize.listener != null) recognize.listener.onError(405);
        } catch (InitTensorCPUError e) {
            recognize.logger.debug(e.getMessage());
            if (recognize.listener != null) recognize.listener.onError(406);
        } catch (Exception | Error e) {
            // The typed catches must come first, because this catch handles any other Exception or
            // Error and reports it as 444.
            recognize.logger.debug(e.getMessage());
            if (recognize.listener != null) recognize.listener.onError(444);
        }
    }
}
