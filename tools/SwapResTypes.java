/*
 * Copies a zip entry by entry and rewrites resource ids in place in binary resource tables and
 * binary XML, then rewrites the hex ids in generated text files. Each entry goes through fix,
 * which picks arsc (top-level chunks, then pkg, then typeChunk) or xml by the entry's name and
 * first chunk type. All of these edit a little-endian buffer that wraps the entry's own bytes
 * through swapInt and swapValue. The text files are rewritten with a regex only after the output
 * zip is closed.
 */
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Exchanges the resource types 0x01 and 0x04 of package 0x7f in an aapt v1 output: aapt v1 requires attr
 * to be type 0x01, while the ids written in the code have anim = 0x01 and attr = 0x04. public.xml pins
 * them swapped; this puts them back in resources.arsc, in every binary XML of the .ap_, and in the
 * generated R.java / R.txt.
 * Usage: java tools/SwapResTypes.java in.ap_ out.ap_ gen-dir R.txt
 */
public class SwapResTypes {
    /**
     * pkg also uses these as 1-based indexes into the type string pool, so string A-1 names type
     * A.
     */
    static final int A = 0x01, B = 0x04;

    static int swapId(int v) {
        // Ids outside package 0x7f pass through unchanged; 0x7f010005 becomes 0x7f040005 and the
        // reverse.
        if ((v >>> 24) != 0x7f) return v;
        int t = (v >>> 16) & 0xff;
        // The mask keeps the package and entry bytes and replaces only the type byte.
        if (t == A) return (v & 0xff00ffff) | (B << 16);
        if (t == B) return (v & 0xff00ffff) | (A << 16);
        return v;
    }

    static void swapInt(ByteBuffer b, int pos) { b.putInt(pos, swapId(b.getInt(pos))); }

    /** Res_value at pos: size u16, res0 u8, dataType u8, data u32. */
    static void swapValue(ByteBuffer b, int pos) {
        int type = b.get(pos + 3) & 0xff;
        // Only these four dataTypes have their data treated as a resource id; every other value
        // keeps its data.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapInt(b, pos + 4);
    }

    static void arsc(ByteBuffer b) {
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        for (int p = headerSize; p < size; p += b.getInt(p + 4)) {
            // 0x0200 marks a package chunk.
            if ((b.getShort(p) & 0xffff) == 0x0200) pkg(b, p);
        }
    }

    static void pkg(ByteBuffer b, int p) {
        // The package id is the u32 after the chunk header; other packages are left alone.
        if (b.getInt(p + 8) != 0x7f) return;
        int headerSize = b.getShort(p + 2) & 0xffff, size = b.getInt(p + 4);
        // The typeStrings offset follows the id and the 256-byte name, relative to the package
        // chunk's start.
        int typeStrings = p + b.getInt(p + 8 + 4 + 256);
        int n = b.getInt(typeStrings + 8), offs = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // Exchanging the string offsets of entries A-1 and B-1 makes the type names follow the
        // swapped ids; this needs at least B strings.
        if (n >= B) {
            int o1 = b.getInt(offs + 4 * (A - 1)), o2 = b.getInt(offs + 4 * (B - 1));
            b.putInt(offs + 4 * (A - 1), o2);
            b.putInt(offs + 4 * (B - 1), o1);
        }
        for (int c = p + headerSize; c < p + size; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff;
            // TypeSpec (0x0202) and type (0x0201) chunks both hold the type id byte at offset 8.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(c + 8) & 0xff;
                if (id == A) b.put(c + 8, (byte) B); else if (id == B) b.put(c + 8, (byte) A);
            }
            if (type == 0x0201) typeChunk(b, c);
        }
    }

    static void typeChunk(ByteBuffer b, int c) {
        int hs = b.getShort(c + 2) & 0xffff, count = b.getInt(c + 12), start = c + b.getInt(c + 16);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(c + hs + 4 * i);
            // An offset of -1 marks an entry absent in this configuration.
            if (off == -1) continue;
            int e = start + off, esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
            // Flag bit 1 marks a map entry; otherwise a single Res_value follows the entry header.
            if ((flags & 1) == 0) { swapValue(b, e + esize); continue; }
            swapInt(b, e + 8); // parent
            // Each map item is 12 bytes, a name id then an 8-byte Res_value, so attribute name ids
            // are swapped as well.
            int n = b.getInt(e + 12);
            for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                swapInt(b, m);
                swapValue(b, m + 4);
            }
        }
    }

    static void xml(ByteBuffer b) {
        int size = b.getInt(4);
        for (int p = b.getShort(2) & 0xffff; p < size; p += b.getInt(p + 4)) {
            int type = b.getShort(p) & 0xffff, hs = b.getShort(p + 2) & 0xffff, csize = b.getInt(p + 4);
            if (type == 0x0180) {
                // The resource map is an array of 4-byte attribute ids, one per leading
                // string-pool entry.
                for (int q = p + hs; q < p + csize; q += 4) swapInt(b, q);
            } else if (type == 0x0102) {
                // Start-element attribute layout: start at +8, size at +10, count at +12; each
                // attribute's typed value sits at its offset 12.
                int ext = p + hs, start = b.getShort(ext + 8) & 0xffff, asz = b.getShort(ext + 10) & 0xffff;
                int cnt = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < cnt; k++) swapValue(b, ext + start + k * asz + 12);
            } else if (type == 0x0104) {
                // CDATA keeps its typed value after a 4-byte string index.
                swapValue(b, p + hs + 4);
            }
        }
    }

    static byte[] fix(String name, byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // The buffer wraps data itself, so edits land in the returned array.
        if (data.length < 8) return data;
        int type = b.getShort(0) & 0xffff;
        if (name.equals("resources.arsc") && type == 0x0002) arsc(b);
        else if (name.endsWith(".xml") && type == 0x0003) xml(b);
        return data;
    }

    static String swapText(String s) {
        // A single pass keeps replaced text from being swapped back; only lowercase hex matches,
        // e.g. 0x7f040012 becomes 0x7f010012.
        Matcher m = Pattern.compile("0x7f0([14])([0-9a-f]{4})").matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        m.appendTail(out);
        return out.toString();
    }

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = fix(e.getName(), in.readAllBytes());
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                // STORED entries need their size and CRC set before putNextEntry; deflated ones
                // get these from the stream.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        List<Path> texts;
        try (Stream<Path> s = Files.walk(Paths.get(args[2]))) {
            texts = s.filter(p -> p.toString().endsWith("R.java")).collect(Collectors.toList());
        }
        texts.add(Paths.get(args[3]));
        for (Path p : texts) {
            // Paths that do not exist, such as an absent R.txt, are skipped.
            if (Files.exists(p)) Files.writeString(p, swapText(Files.readString(p, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
    }
}
