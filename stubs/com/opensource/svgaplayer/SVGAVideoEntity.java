/*
 * Stand-in for the SVGA player library (JitPack only, not on Maven Central): a decoded movie, of
 * which only the timing (fps, frame count) is read from the file; there is no vector content.
 * SVGA 2 files are zlib-deflated protobuf (MovieEntity.params = field 2, with fps = 3 and
 * frames = 4); SVGA 1 files are zip archives with a JSON "movie.spec" ({"movie":{"fps","frames"}}).
 * Bytes that hold neither play as a one-second placeholder at the format's default 20 fps.
 */
package com.opensource.svgaplayer;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unlike the SVGA player library's entity, which also carries the sprites, images and audio that
 * SVGAImageView draws and plays, this stub keeps only fps and frame count and trusts no other part
 * of the file.
 */
public class SVGAVideoEntity {

    private static final int DEFAULT_FPS = 20;

    final int fps;
    private final int frames;

    SVGAVideoEntity(byte[] bytes) {
        int[] timing = readZipSpec(bytes);
        if (timing == null) {
            timing = readProtobufParams(bytes);
        }
        int f = timing != null && timing[0] > 0 ? timing[0] : DEFAULT_FPS;
        fps = f;
        frames = timing != null && timing[1] > 0 ? timing[1] : f;
    }

    public int getFrames() {
        return frames;
    }

    /** {fps, frames} from an SVGA 1 zip, or null. */
    private static int[] readZipSpec(byte[] bytes) {
        if (bytes.length < 4 || bytes[0] != 'P' || bytes[1] != 'K') {
            return null;
        }
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if ("movie.spec".equals(entry.getName())) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = zip.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    JSONObject movie = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8))
                            .optJSONObject("movie");
                    return movie == null ? null : new int[]{movie.optInt("fps"), movie.optInt("frames")};
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** {fps, frames} from an SVGA 2 deflated protobuf, or null. */
    private static int[] readProtobufParams(byte[] bytes) {
        try {
            Inflater inflater = new Inflater();
            inflater.setInput(bytes);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
            inflater.end();
            byte[] movie = out.toByteArray();
            int[] pos = {0};
            while (pos[0] < movie.length) {
                long tag = readVarint(movie, pos);
                if (tag == ((2 << 3) | 2)) {
                    int len = (int) readVarint(movie, pos);
                    return readParams(movie, pos[0], pos[0] + len);
                }
                skip(movie, pos, (int) (tag & 7));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static int[] readParams(byte[] b, int start, int end) {
        int[] timing = new int[2];
        int[] pos = {start};
        while (pos[0] < end) {
            long tag = readVarint(b, pos);
            int field = (int) (tag >>> 3);
            if ((field == 3 || field == 4) && (tag & 7) == 0) {
                timing[field - 3] = (int) readVarint(b, pos);
            } else {
                skip(b, pos, (int) (tag & 7));
            }
        }
        return timing;
    }

    private static long readVarint(byte[] b, int[] pos) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte x = b[pos[0]++];
            value |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("bad varint");
    }

    private static void skip(byte[] b, int[] pos, int wireType) {
        switch (wireType) {
            case 0:
                readVarint(b, pos);
                break;
            case 1:
                pos[0] += 8;
                break;
            case 2:
                pos[0] += (int) readVarint(b, pos);
                break;
            case 5:
                pos[0] += 4;
                break;
            default:
                throw new IllegalArgumentException("bad wire type " + wireType);
        }
    }
}
