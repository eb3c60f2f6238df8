// Stand-in for the fleet-tracking server the app talks to (test code; see stubs/server/API.md).
package net.quasanor.stub.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the fleet-tracking server's report export: writes a minimal valid one-page PDF 1.4
 * (A4, Helvetica, WinAnsi text) with a bold title and plain lines, and a correct xref table.
 */
final class PdfWriter {
    private PdfWriter() {
    }

    private static final int MAX_LINES = 58;

    static byte[] onePage(String title, List<String> lines) {
        List<String> shown = new ArrayList<>(lines);
        if (shown.size() > MAX_LINES) {
            int more = shown.size() - (MAX_LINES - 1);
            shown = new ArrayList<>(shown.subList(0, MAX_LINES - 1));
            shown.add("... " + more + " more line(s) not shown");
        }
        StringBuilder c = new StringBuilder();
        c.append("BT /F2 16 Tf 50 790 Td (").append(escape(title)).append(") Tj ET\n");
        c.append("0.6 w 50 780 m 545 780 l S\n");
        c.append("BT /F1 10 Tf 13 TL 50 762 Td\n");
        for (String line : shown) c.append('(').append(escape(line)).append(") Tj T*\n");
        c.append("ET\n");
        byte[] content = c.toString().getBytes(StandardCharsets.ISO_8859_1);

        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R /F2 5 0 R >> >> /Contents 6 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>",
            null,
            "<< /Title (" + escape(title) + ") /Producer (fleet-tracking stand-in server) >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        long[] offsets = new long[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n");
            if (objects[i] == null) {
                write(out, "<< /Length " + content.length + " >>\nstream\n");
                out.write(content, 0, content.length);
                write(out, "endstream\n");
            } else {
                write(out, objects[i] + "\n");
            }
            write(out, "endobj\n");
        }
        long xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (long o : offsets) x.append(String.format("%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 7 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    /** Escapes PDF string delimiters; characters outside Latin-1 become '?'. */
    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (ch == '(' || ch == ')' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 32 || ch > 255) b.append('?');
            else b.append(ch);
        }
        return b.toString();
    }
}
