/*
 * Resolves and verifies a font provider for each FontQuery, then reads its font rows into
 * FontEntry arrays. getFontFamilyResult drives the loop: getProvider looks the authority up and
 * requires the declared package and a signature set equal to one of the request's certificate
 * sets, and query reads the matching rows. A provider failing the signature check ends the whole
 * call with status 1; an unknown authority or a package mismatch throws NameNotFoundException
 * instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.provider.FontsContract.Columns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Asks a font provider app (a ContentProvider) for the fonts of each request. */
public final class FontProvider {
    /**
     * Orders by length first, then by the first differing byte as a signed value, so {1,2} sorts
     * before {1,2,3} and (byte)0x80 before 0x7F.
     */
    public static final Comparator<byte[]> BYTES_ORDER = (l, r) -> {
        if (l.length != r.length) return l.length - r.length;
        for (int i = 0; i < l.length; i++) {
            if (l[i] != r[i]) return l[i] - r[i];
        }
        return 0;
    };

    /** Code 1 when a provider's signatures match none of the request's certificates; else code 0 with one array per request. */
    public static FontFamilyResult getFontFamilyResult(Context context, List fontRequests) throws PackageManager.NameNotFoundException {
        ArrayList<FontEntry[]> families = new ArrayList<>();
        for (Object element : fontRequests) {
            FontQuery request = (FontQuery) element;
            ProviderInfo info = getProvider(context.getPackageManager(), request);
            if (info == null) {
                // Arrays already read for earlier requests are dropped; the result carries no
                // families.
                return new FontFamilyResult(1, null);
            }
            // families keeps request order, one array per request.
            families.add(query(context, request, info.authority));
        }
        return new FontFamilyResult(0, families);
    }

    public static ProviderInfo getProvider(PackageManager pm, FontQuery request) throws PackageManager.NameNotFoundException {
        ProviderInfo info = pm.resolveContentProvider(request.providerAuthority, 0);
        if (info == null) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + request.providerAuthority);
        }
        if (!info.packageName.equals(request.providerPackage)) {
            throw new PackageManager.NameNotFoundException("Found content provider " + request.providerAuthority
                    + ", but package was not " + request.providerPackage);
        }
        PackageInfo packageInfo = pm.getPackageInfo(info.packageName, PackageManager.GET_SIGNATURES);
        List<byte[]> signatures = new ArrayList<>();
        // With no signatures the list stays empty and matches only an empty certificate set.
        if (packageInfo.signatures != null) {
            for (Signature signature : packageInfo.signatures) signatures.add(signature.toByteArray());
        }
        // Both sides are sorted so sameBytes compares them as multisets: order does not matter,
        // but counts and extra signatures do.
        signatures.sort(BYTES_ORDER);
        for (List<byte[]> certificates : request.certificates) {
            List<byte[]> wanted = new ArrayList<>(certificates);
            wanted.sort(BYTES_ORDER);
            if (sameBytes(signatures, wanted)) return info;
        }
        return null;
    }

    public static boolean sameBytes(List<byte[]> a, List<byte[]> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (!Arrays.equals(a.get(i), b.get(i))) return false;
        }
        return true;
    }

    public static FontEntry[] query(Context context, FontQuery request, String authority) {
        ArrayList<FontEntry> result = new ArrayList<>();
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build();
        // File rows live under the provider URI plus a file segment.
        Uri fileBaseUri = uri.buildUpon().appendPath("file").build();
        String[] columns = {Columns._ID, Columns.FILE_ID, Columns.TTC_INDEX, Columns.VARIATION_SETTINGS,
                Columns.WEIGHT, Columns.ITALIC, Columns.RESULT_CODE};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, "query = ?",
                new String[] {request.query}, null)) {
            // A null cursor yields an empty array; try-with-resources skips closing a null
            // resource.
            if (cursor != null) {
                int codeIndex = cursor.getColumnIndex(Columns.RESULT_CODE);
                int idIndex = cursor.getColumnIndex(Columns._ID);
                int fileIdIndex = cursor.getColumnIndex(Columns.FILE_ID);
                int ttcIndex = cursor.getColumnIndex(Columns.TTC_INDEX);
                int weightIndex = cursor.getColumnIndex(Columns.WEIGHT);
                int italicIndex = cursor.getColumnIndex(Columns.ITALIC);
                while (cursor.moveToNext()) {
                    Uri fileUri = fileIdIndex == -1 ? ContentUris.withAppendedId(uri, cursor.getLong(idIndex))
                            : ContentUris.withAppendedId(fileBaseUri, cursor.getLong(fileIdIndex));
                    // Missing columns fall back to ttc index 0, weight 400, not italic and result
                    // code 0; italic needs the value 1 exactly.
                    result.add(new FontEntry(fileUri,
                            ttcIndex != -1 ? cursor.getInt(ttcIndex) : 0,
                            weightIndex != -1 ? cursor.getInt(weightIndex) : 400,
                            italicIndex != -1 && cursor.getInt(italicIndex) == 1,
                            codeIndex != -1 ? cursor.getInt(codeIndex) : 0));
                }
            }
        }
        return result.toArray(new FontEntry[0]);
    }
}
