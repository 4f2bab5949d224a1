/*
 * Stand-in for the app's AI servers (cartoon, photo-sing, aging, fuse face, video face check and face swap), part
 * of LocalServer; no model is rebuilt. Each route reads the picture or clip its request names, either an upload
 * of the app's cloud bucket (http://oss.example/FOLDER/NAME, kept in LocalServer.uploads) or an earlier result of
 * this server, and answers in the form its caller parses. Results are kept here and served by the material host
 * (Materials) at /material/ai/NAME, which Glide, the OkHttp clients and the download engine (Aria) all reach.
 * Faces are found by the face SDK stand-in's rule (com.facesdk.face.SkinFaceRules). Pictures are read and written
 * with javax.imageio, clips with jcodec (H.264 in MP4). A request that names no known upload gets 404, one whose
 * picture holds no face where a face is needed 422, a malformed one 400: the app reads any of them as a failure.
 * Routes (POST with a JSON body, matched by path on any host):
 *  - .../graphics/cartoon {img_url, style, background_frame_id} -> {result_url, request_id}: the picture with
 *    each channel cut to 2 + style % 4 levels (a poster look), in a border of background_frame_id * 4 px.
 *  - .../graphics/face_aging {image_url, target_age} and /public/api/v1/ai/aging {image_url, age} ->
 *    {result_url, request_id}: the picture with its faces turned grey by age / 100 (all grey from 100 on).
 *  - /public/api/v1/ai/fuse_face {image_urls, template_id} -> {image, suggestion}: the first picture with all but
 *    its faces blended half-way to the template's scene_color (data/fuse_face_templates.json).
 *  - GET /public/api/v1/config/fuse_face/templates: those templates, their image paths on this server;
 *    GET /ai/template/ID.png: a square of the template's scene colour.
 *  - .../graphics/face_fake {img_url, video_code} -> {result_url, request_id}: a one-second clip (8 frames) of
 *    the picture, which must hold a face.
 *  - .../graphics/video_face {video_url} -> {request_id, video_url, data_url, face_url_list}: the faces of the
 *    first of the clip's first 10 frames that has any; face_url_list the crops of those faces, data_url a JSON of
 *    their boxes ({"faces": [[x1, y1, x2, y2], ...]}, fractions), video_url the clip as it was uploaded; a clip
 *    with no face answers an empty list.
 *  - .../graphics/face_swap_v2 {img_url_list, face_id_list, temp_video_url, temp_data_url} -> {request_id,
 *    result_url}: the clip, at its own frame rate, with each face named by id (1 = first face of the data)
 *    followed from frame to frame (the face nearest its last box, in each frame where the rule finds one) and
 *    its box filled by the user's picture given beside it, scaled (null pictures leave their face as it was;
 *    a picture must hold a face).
 */
package localserver;

import com.facesdk.face.SkinFaceRules;
import com.sun.net.httpserver.HttpExchange;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.JCodecException;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.ByteBufferSeekableByteChannel;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.jcodec.scale.ColorUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class AiServer {
    private static final String RESULT = "/material/ai/";
    private static final String TEMPLATE = "/ai/template/";
    private static final int MAX_FRAMES = 300;

    private final Map<String, byte[]> uploads;
    /** Results made here, by name (served by the material host at /material/ai/NAME). */
    public final Map<String, byte[]> results = Collections.synchronizedMap(new LinkedHashMap<>());

    private final Materials materials;

    AiServer(Map<String, byte[]> uploads, Materials materials) {
        this.uploads = uploads;
        this.materials = materials;
    }

    /** Answers the exchange when the path is one of the AI routes; false leaves it to LocalServer. */
    boolean handle(HttpExchange exchange, String path, byte[] body) throws IOException {
        int status = 200;
        String answer;
        try {
            if (path.startsWith(TEMPLATE)) {
                byte[] file = templateImage(path.substring(TEMPLATE.length()));
                if (file == null) {
                    return false;
                }
                send(exchange, 200, "image/png", file);
                return true;
            } else if (path.equals("/public/api/v1/config/fuse_face/templates")) {
                answer = templates().toString();
            } else if (!"POST".equals(exchange.getRequestMethod()) || !isRoute(path)) {
                return false;
            } else {
                answer = route(path, new JSONObject(new String(body, StandardCharsets.UTF_8))).toString();
            }
        } catch (Failure e) {
            status = e.status;
            answer = error(e.getMessage());
        } catch (JSONException | IllegalArgumentException e) {
            status = 400;
            answer = error(e.getMessage());
        }
        send(exchange, status, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static boolean isRoute(String path) {
        return path.endsWith("/graphics/cartoon") || path.endsWith("/graphics/face_aging")
                || path.equals("/public/api/v1/ai/aging") || path.equals("/public/api/v1/ai/fuse_face")
                || path.endsWith("/graphics/face_fake") || path.endsWith("/graphics/video_face")
                || path.endsWith("/graphics/face_swap_v2");
    }

    private JSONObject route(String path, JSONObject request) throws IOException, JSONException {
        if (path.endsWith("/graphics/cartoon")) {
            BufferedImage picture = picture(request.getString("img_url"));
            int levels = 2 + Math.floorMod(request.optInt("style"), 4);
            BufferedImage result = frame(posterize(picture, levels), request.optInt("background_frame_id") * 4);
            return new JSONObject().put("result_url", keep("cartoon", ".jpg", jpeg(result)))
                    .put("request_id", requestId());
        } else if (path.endsWith("/graphics/face_aging") || path.equals("/public/api/v1/ai/aging")) {
            BufferedImage picture = picture(request.getString("image_url"));
            int age = request.has("target_age") ? request.getInt("target_age") : request.getInt("age");
            BufferedImage result = age(picture, faces(picture), Math.min(1f, Math.max(0, age) / 100f));
            return new JSONObject().put("result_url", keep("aging", ".jpg", jpeg(result)))
                    .put("request_id", requestId());
        } else if (path.equals("/public/api/v1/ai/fuse_face")) {
            JSONArray urls = request.getJSONArray("image_urls");
            JSONObject template = template(request.getInt("template_id"));
            if (template == null) {
                throw new Failure(404, "unknown template " + request.get("template_id"));
            }
            BufferedImage picture = picture(urls.getString(0));
            BufferedImage result = fuse(picture, faces(picture), colour(template));
            return new JSONObject().put("image", keep("fuse", ".jpg", jpeg(result))).put("suggestion", "");
        } else if (path.endsWith("/graphics/face_fake")) {
            BufferedImage picture = picture(request.getString("img_url"));
            faces(picture);
            if (request.optString("video_code").isEmpty()) {
                throw new IllegalArgumentException("video_code missing");
            }
            List<BufferedImage> frames = Collections.nCopies(8, picture);
            return new JSONObject().put("result_url", keep("sing", ".mp4", mp4(frames, Rational.R(8, 1))))
                    .put("request_id", requestId());
        } else if (path.endsWith("/graphics/video_face")) {
            return videoFace(request.getString("video_url"));
        } else {
            return swap(request);
        }
    }

    /** The faces of the first of the clip's first 10 frames that has any, their crops and boxes. */
    private JSONObject videoFace(String videoUrl) throws IOException, JSONException {
        List<BufferedImage> frames = frames(named(videoUrl), 10);
        JSONArray crops = new JSONArray();
        JSONArray boxes = new JSONArray();
        for (BufferedImage frame : frames) {
            List<float[]> found = findFaces(frame);
            for (float[] box : found) {
                int[] px = pixels(box, frame);
                crops.put(keep("face", ".jpg", jpeg(frame.getSubimage(px[0], px[1], px[2] - px[0], px[3] - px[1]))));
                boxes.put(new JSONArray(box));
            }
            if (!found.isEmpty()) {
                break;
            }
        }
        String data = keep("faces", ".json", new JSONObject().put("faces", boxes).toString()
                .getBytes(StandardCharsets.UTF_8));
        return new JSONObject().put("request_id", requestId()).put("video_url", videoUrl).put("data_url", data)
                .put("face_url_list", crops);
    }

    /** The clip with the boxes of the named faces filled by the user's pictures, each face followed over the frames. */
    private JSONObject swap(JSONObject request) throws IOException, JSONException {
        JSONArray urls = request.getJSONArray("img_url_list");
        JSONArray ids = request.getJSONArray("face_id_list");
        JSONArray boxes = new JSONObject(new String(named(request.getString("temp_data_url")),
                StandardCharsets.UTF_8)).getJSONArray("faces");
        byte[] clip = named(request.getString("temp_video_url"));
        List<BufferedImage> frames = frames(clip, MAX_FRAMES);
        List<List<float[]>> found = new ArrayList<>();
        for (BufferedImage frame : frames) {
            found.add(findFaces(frame));
        }
        boolean swapped = false;
        for (int i = 0; i < urls.length() && i < ids.length(); i++) {
            if (urls.isNull(i) || urls.getString(i).isEmpty()) {
                continue;
            }
            int id = ids.getInt(i);
            if (id < 1 || id > boxes.length()) {
                throw new IllegalArgumentException("no face " + id);
            }
            BufferedImage face = picture(urls.getString(i));
            faces(face);
            JSONArray b = boxes.getJSONArray(id - 1);
            float[] box = {(float) b.getDouble(0), (float) b.getDouble(1), (float) b.getDouble(2), (float) b.getDouble(3)};
            for (int f = 0; f < frames.size(); f++) {
                box = nearest(found.get(f), box);
                int[] px = pixels(box, frames.get(f));
                frames.get(f).createGraphics().drawImage(face, px[0], px[1], px[2] - px[0], px[3] - px[1], null);
            }
            swapped = true;
        }
        if (!swapped) {
            throw new IllegalArgumentException("no face picture given");
        }
        return new JSONObject().put("request_id", requestId()).put("result_url", keep("swap", ".mp4", mp4(frames, rate(clip))));
    }

    // ---- what a request names ----

    /** The bytes an URL names: an upload of the bucket or a result of this server; 404 for any other. */
    private byte[] named(String url) {
        URI uri = URI.create(url);
        String path = uri.getPath() == null ? "" : uri.getPath();
        byte[] bytes = path.startsWith(RESULT) ? results.get(path.substring(RESULT.length()))
                : "oss.example".equals(uri.getHost()) && path.length() > 1 ? uploads.get(path.substring(1)) : null;
        if (bytes == null) {
            throw new Failure(404, "unknown upload " + url);
        }
        return bytes;
    }

    private BufferedImage picture(String url) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(named(url)));
        if (image == null) {
            throw new Failure(422, "not a picture: " + url);
        }
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(image, 0, 0, null);
        return rgb;
    }

    /** The first frames of an MP4 clip (at most max), as pictures. */
    private static List<BufferedImage> frames(byte[] clip, int max) throws IOException {
        List<BufferedImage> frames = new ArrayList<>();
        try {
            FrameGrab grab = FrameGrab.createFrameGrab(new ByteBufferSeekableByteChannel(ByteBuffer.wrap(clip), clip.length));
            for (Picture frame; frames.size() < max && (frame = grab.getNativeFrame()) != null; ) {
                Picture rgb = Picture.create(frame.getWidth(), frame.getHeight(), ColorSpace.RGB);
                ColorUtil.getTransform(frame.getColor(), ColorSpace.RGB).transform(frame, rgb);
                byte[] data = rgb.getPlaneData(0);
                BufferedImage image = new BufferedImage(frame.getCroppedWidth(), frame.getCroppedHeight(), BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        int i = (y * rgb.getWidth() + x) * 3;
                        image.setRGB(x, y, (data[i] + 128) << 16 | (data[i + 1] + 128) << 8 | (data[i + 2] + 128));
                    }
                }
                frames.add(image);
            }
        } catch (JCodecException | RuntimeException e) {
            throw new Failure(422, "not a clip: " + e.getMessage());
        }
        if (frames.isEmpty()) {
            throw new Failure(422, "not a clip");
        }
        return frames;
    }

    /** The clip's frame rate (frames a second, to a thousandth). */
    private static Rational rate(byte[] clip) throws IOException {
        try {
            DemuxerTrackMeta meta = FrameGrab.createFrameGrab(new ByteBufferSeekableByteChannel(ByteBuffer.wrap(clip), clip.length))
                    .getVideoTrack().getMeta();
            return Rational.R((int) Math.round(meta.getTotalFrames() * 1000.0 / meta.getTotalDuration()), 1000);
        } catch (JCodecException e) {
            throw new Failure(422, "not a clip: " + e.getMessage());
        }
    }

    // ---- faces (SkinFaceRules) ----

    private static List<float[]> findFaces(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        byte[] rgb = new byte[w * h * 3];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = image.getRGB(x, y);
                int i = (y * w + x) * 3;
                rgb[i] = (byte) (p >> 16);
                rgb[i + 1] = (byte) (p >> 8);
                rgb[i + 2] = (byte) p;
            }
        }
        return SkinFaceRules.findFaces(SkinFaceRules.scale(rgb, w, h, 0f, 0f, 1f, 1f, SkinFaceRules.GRID), w, h);
    }

    /** The faces of a picture that must hold one (422 otherwise). */
    private static List<float[]> faces(BufferedImage image) {
        List<float[]> faces = findFaces(image);
        if (faces.isEmpty()) {
            throw new Failure(422, "no face");
        }
        return faces;
    }

    /** The face whose centre is nearest the box's, or the box itself when there is none. */
    private static float[] nearest(List<float[]> faces, float[] box) {
        float[] best = box;
        double bestDistance = Double.MAX_VALUE;
        for (float[] face : faces) {
            double distance = Math.hypot(face[0] + face[2] - box[0] - box[2], face[1] + face[3] - box[1] - box[3]);
            if (distance < bestDistance) {
                best = face;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** A box's pixel bounds (x1, y1, x2, y2) in the picture, at least one pixel wide and high. */
    private static int[] pixels(float[] box, BufferedImage image) {
        int x1 = Math.max(0, Math.min(image.getWidth() - 1, (int) (box[0] * image.getWidth())));
        int y1 = Math.max(0, Math.min(image.getHeight() - 1, (int) (box[1] * image.getHeight())));
        int x2 = Math.max(x1 + 1, Math.min(image.getWidth(), Math.round(box[2] * image.getWidth())));
        int y2 = Math.max(y1 + 1, Math.min(image.getHeight(), Math.round(box[3] * image.getHeight())));
        return new int[]{x1, y1, x2, y2};
    }

    private static boolean inFace(List<float[]> faces, BufferedImage image, int x, int y) {
        for (float[] box : faces) {
            int[] px = pixels(box, image);
            if (x >= px[0] && x < px[2] && y >= px[1] && y < px[3]) {
                return true;
            }
        }
        return false;
    }

    // ---- the changes ----

    private static BufferedImage posterize(BufferedImage image, int levels) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        int step = 255 / (levels - 1);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                int r = Math.round(((p >> 16) & 0xFF) / (float) step) * step;
                int g = Math.round(((p >> 8) & 0xFF) / (float) step) * step;
                int b = Math.round((p & 0xFF) / (float) step) * step;
                out.setRGB(x, y, r << 16 | g << 8 | b);
            }
        }
        return out;
    }

    /** The picture inside a white border of the given width (none for 0). */
    private static BufferedImage frame(BufferedImage image, int border) {
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (x < border || y < border || x >= image.getWidth() - border || y >= image.getHeight() - border) {
                    image.setRGB(x, y, 0xFFFFFF);
                }
            }
        }
        return image;
    }

    private static BufferedImage age(BufferedImage image, List<float[]> faces, float weight) {
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (inFace(faces, image, x, y)) {
                    int p = image.getRGB(x, y);
                    int l = Math.round(SkinFaceRules.luma((p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF));
                    image.setRGB(x, y, mix(p, l << 16 | l << 8 | l, weight));
                }
            }
        }
        return image;
    }

    private static BufferedImage fuse(BufferedImage image, List<float[]> faces, int scene) {
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (!inFace(faces, image, x, y)) {
                    image.setRGB(x, y, mix(image.getRGB(x, y), scene, 0.5f));
                }
            }
        }
        return image;
    }

    private static int mix(int p, int q, float weight) {
        int out = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = (p >> shift) & 0xFF;
            int b = (q >> shift) & 0xFF;
            out |= Math.round(a + (b - a) * weight) << shift;
        }
        return out;
    }

    // ---- templates ----

    private static JSONArray templates() throws IOException, JSONException {
        JSONArray list = new JSONArray(new String(data("fuse_face_templates.json"), StandardCharsets.UTF_8));
        String base = base();
        for (int i = 0; i < list.length(); i++) {
            JSONObject t = list.getJSONObject(i);
            t.put("origin_image", base + t.getString("origin_image")).put("image_resource", base + t.getString("image_resource"));
        }
        return list;
    }

    private static JSONObject template(int id) throws IOException, JSONException {
        JSONArray list = templates();
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getInt("template_id") == id) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static int colour(JSONObject template) {
        return Integer.parseInt(template.optString("scene_color", "#808080").substring(1), 16);
    }

    /** A 96 x 96 square of the template's scene colour, or null for an unknown template. */
    private static byte[] templateImage(String name) throws IOException {
        try {
            JSONObject template = name.endsWith(".png") ? template(Integer.parseInt(name.substring(0, name.length() - 4))) : null;
            if (template == null) {
                return null;
            }
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int colour = colour(template);
            for (int y = 0; y < 96; y++) {
                for (int x = 0; x < 96; x++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (NumberFormatException | JSONException e) {
            return null;
        }
    }

    // ---- results ----

    /** Keeps a result and gives its URL on the material host. */
    private String keep(String kind, String extension, byte[] bytes) {
        String name;
        synchronized (results) {
            name = kind + "-" + (results.size() + 1) + extension;
            results.put(name, bytes);
        }
        materials.files.put(RESULT + name, bytes);
        return materials.base + RESULT + name;
    }

    private String requestId() {
        return "ai-" + results.size();
    }

    private static String base() {
        String base = System.getProperty(LocalHosts.SETTING);
        if (base == null) {
            throw new IllegalStateException("the local server is not started");
        }
        return base;
    }

    private static byte[] jpeg(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** An H.264 MP4 of the frames at fps (frames a second), each scaled down to a width of 320 or less (sides even). */
    private static byte[] mp4(List<BufferedImage> frames, Rational fps) throws IOException {
        BufferedImage first = frames.get(0);
        float scale = Math.min(1f, 320f / first.getWidth());
        int w = Math.max(2, Math.round(first.getWidth() * scale) & ~1);
        int h = Math.max(2, Math.round(first.getHeight() * scale) & ~1);
        File file = Files.createTempFile("ai-clip", ".mp4").toFile();
        try (SeekableByteChannel out = NIOUtils.writableChannel(file)) {
            SequenceEncoder encoder = SequenceEncoder.createWithFps(out, fps);
            for (BufferedImage frame : frames) {
                BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                scaled.createGraphics().drawImage(frame, 0, 0, w, h, null);
                Picture picture = Picture.create(w, h, ColorSpace.RGB);
                byte[] data = picture.getPlaneData(0);
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int p = scaled.getRGB(x, y);
                        int i = (y * w + x) * 3;
                        data[i] = (byte) (((p >> 16) & 0xFF) - 128);
                        data[i + 1] = (byte) (((p >> 8) & 0xFF) - 128);
                        data[i + 2] = (byte) ((p & 0xFF) - 128);
                    }
                }
                encoder.encodeNativeFrame(picture);
            }
            encoder.finish();
            return Files.readAllBytes(file.toPath());
        } finally {
            file.delete();
        }
    }

    private static byte[] data(String name) throws IOException {
        try (InputStream in = AiServer.class.getResourceAsStream("/localserver/data/" + name)) {
            if (in == null) {
                throw new IOException("missing data " + name);
            }
            return in.readAllBytes();
        }
    }

    private static String error(String message) {
        return new JSONObject(Map.of("success", false, "message", String.valueOf(message))).toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** An answer other than 200, with its status. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
