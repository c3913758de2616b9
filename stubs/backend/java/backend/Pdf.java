/*
 * Back-end stand-in (the real server can't be had here): builds the small one-page PDFs the
 * server hands out as generated downloads (invoice, notes, test result, travel certificate).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class Pdf {

    private Pdf() {
    }

    static byte[] build(String title, List<String> lines) {
        StringBuilder c = new StringBuilder("BT /F1 18 Tf 50 790 Td (").append(esc(title))
                .append(") Tj /F1 11 Tf 16 TL 0 -34 Td\n");
        for (String line : lines) {
            c.append('(').append(esc(line)).append(") Tj T*\n");
        }
        c.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Escapes PDF string delimiters; anything outside printable Latin-1 becomes '?'. */
    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : String.valueOf(s).toCharArray()) {
            if (ch == '(' || ch == ')' || ch == '\\') {
                b.append('\\').append(ch);
            } else {
                b.append(ch >= 32 && ch < 256 && ch != 127 ? ch : '?');
            }
        }
        return b.toString();
    }
}
