/*
 * Rebuilds sign-in and authorization value objects from an Android Parcel and allocates typed
 * arrays of them, with the constructor's kind argument fixing which object type a given instance
 * handles. Every branch of createFromParcel follows one pattern. ParcelReader.readHeader gives the
 * position where the object's fields end. A loop then reads one int header per field and uses its
 * low 16 bits as the field number. It reads known fields with a typed ParcelReader helper and
 * hands every other header to skipUnknown. After the loop, checkEnd runs and the collected values
 * go to the target constructor. Nested objects and lists are decoded by the CREATOR of their own
 * type, so several branches produce types that other branches also build.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Both createFromParcel and newArray switch on the same kind value, so each kind must map to the
 * same type in both. Adding or renumbering a type means editing both switches together, or arrays
 * and decoded objects would disagree in type.
 */
public final class SignInParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int kind;

    /**
     * The kind value is stored without any range check. A value outside 0 to 28, negative values
     * included, is not rejected. It falls to the default branch of both switches, so such an
     * instance reads and allocates CompositeResult objects.
     */
    public SignInParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The decoding loop relies on headers carrying the field number in their low 16 bits. For
     * example, a header whose low half is 0x0002 is read as code in kind 1, whatever its upper
     * half holds, while a low half of 0x0007 in kind 1 matches no case and is skipped. The whole
     * header, not just the field number, is passed to each reader helper.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case below owns its local variables and returns directly, so no state is shared
        // between kinds or carried across calls.
        switch (kind) {
            case 0: {
                // The end position comes back from readHeader before any field is read. It bounds
                // the loop so that bytes belonging to whatever follows this object in the parcel
                // are never consumed as its fields.
                int end = ParcelReader.readHeader(parcel);
                // Kind 0 recognises no field at all. Every header inside the object's range is
                // passed to skipUnknown, so the loop only advances past the content, and nothing
                // from the parcel reaches the result.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    ParcelReader.skipUnknown(parcel, header);
                }
                // Every branch calls checkEnd with the same end value after its loop and before
                // constructing the result. Whatever that check enforces therefore applies before
                // any object is built.
                ParcelReader.checkEnd(parcel, end);
                return new EmptyResult();
            }

            case 1: {
                // A field missing from the parcel leaves its default in place: version and code
                // stay 0 and bundle stays null. The constructor cannot tell a missing field from
                // one written with that value.
                int version = 0;
                int code = 0;
                int end = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as an unsigned number
                    // from 0 to 65535. The int case labels then compare against that number
                    // directly.
                    switch ((char) header) {
                        case 1: {
                            version = ParcelReader.readInt(parcel, header);
                            // The continue restarts the while loop rather than falling into the
                            // next case. If the same field number appears twice, the second read
                            // overwrites the first, so the last occurrence wins.
                            continue;
                        }
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            // The bundle for field 3 is read by ParcelReader.readBundle, which
                            // receives the header so it can locate the field's payload.
                            bundle = ParcelReader.readBundle(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Arguments are passed in field-number order: version (1), code (2), bundle (3).
                return new ConnectionParams(version, code, bundle);
            }

            case 2: {
                // Kind 2 holds a count in field 1 and a list in field 2. If field 2 is absent,
                // items stays null rather than becoming an empty list, so the constructor must
                // cope with null.
                int total = 0;
                int end = ParcelReader.readHeader(parcel);
                ArrayList<SessionInfo> items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            total = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            // Each list element is decoded by SessionInfo.CREATOR, which yields
                            // the same type that kind 9 of this switch builds.
                            items = ParcelReader.readTypedList(parcel, header, SessionInfo.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The total from field 1 is passed as read. No check ties it to the size of the
                // decoded list.
                return new ItemListHolder(total, items);
            }

            // Kind 3 dispatches with nested ifs instead of a switch, but the mapping is the same:
            // field 1 to version, 2 to code, 3 to intent, and anything else to skipUnknown.
            case 3: {
                int version = 0;
                int code = 0;
                int end = ParcelReader.readHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknown(parcel, header);
                            } else {
                                // readParcelable returns a general object, so the result is cast
                                // to Intent. The platform Intent.CREATOR performs the actual
                                // decoding.
                                intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                            }
                        } else {
                            code = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new IntentHolder(version, code, intent);
            }

            // Kind 4 recognises fields 2 through 12. Field 1 has no case and is skipped like any
            // unknown field. Strings, the scope list and the photo default to null, and timestamp
            // defaults to 0.
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                String hash = null;
                ArrayList<Scope> extras = null;
                String name = null;
                long timestamp = 0;
                String given = null;
                String family = null;
                Uri photo = null;
                String server = null;
                String oidc = null;
                String locale = null;
                String email = null;
                // Field reads happen in whatever order the headers appear in the parcel. Because
                // each value lands in its own local, the order of fields on the wire does not
                // affect the result.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            name = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            given = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            family = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 5: {
                            email = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 6: {
                            // The photo field is decoded as a platform Uri through Uri.CREATOR and
                            // cast back, since readParcelable is typed as returning a general
                            // object.
                            photo = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case 7: {
                            server = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 8: {
                            // Field 8 is read as a long, the one 64-bit value in this branch.
                            // Every other recognised field is a string, a Uri or a list.
                            timestamp = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 9: {
                            oidc = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 10: {
                            // Field 10 becomes a list of Scope objects decoded by Scope.CREATOR.
                            // If the field never appears, the list is null.
                            extras = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 11: {
                            locale = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 12: {
                            hash = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Constructor arguments run in field order 2 through 12: name, given, family,
                // email, photo, server, timestamp, oidc, extras, locale, hash.
                return new GoogleSignInAccount(name, given, family, email, photo, server, timestamp, oidc, extras, locale, hash);
            }

            // Kind 5 maps field 1 to total, 2 to label, 3 to year (read as a long), 4 to code and
            // 5 to triple. All of them keep their zero, null or false defaults when absent.
            case 5: {
                int total = 0;
                int end = ParcelReader.readHeader(parcel);
                String label = null;
                long year = 0;
                int code = 0;
                boolean triple = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        ParcelReader.skipUnknown(parcel, header);
                                    } else {
                                        triple = ParcelReader.readBoolean(parcel, header);
                                    }
                                } else {
                                    code = ParcelReader.readInt(parcel, header);
                                }
                            } else {
                                year = ParcelReader.readLong(parcel, header);
                            }
                        } else {
                            label = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        total = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The five values are passed in field-number order 1 to 5.
                return new TimedRecord(total, label, year, code, triple);
            }

            // Kind 6 recognises ten fields. Field 1 is an int, fields 2 and 9 are lists, field 3
            // is an Account, fields 4 to 6 are booleans, and fields 7, 8 and 10 are strings.
            case 6: {
                int version = 0;
                int end = ParcelReader.readHeader(parcel);
                String web = null;
                boolean index = false;
                boolean binary = false;
                ArrayList<Scope> extra = null;
                ArrayList<ConnectionParams> items = null;
                boolean first = false;
                Account account = null;
                String server = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            version = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            extra = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 3: {
                            // The Account is decoded through the platform Account.CREATOR and
                            // cast. It stays null when field 3 is absent.
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 4: {
                            index = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 5: {
                            first = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 6: {
                            binary = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            server = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 8: {
                            web = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 9: {
                            // Field 9 is a list of ConnectionParams, the same type kind 1 of this
                            // switch produces. Each element is decoded by
                            // ConnectionParams.CREATOR.
                            items = ParcelReader.readTypedList(parcel, header, ConnectionParams.CREATOR);
                            continue;
                        }
                        case 10: {
                            name = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The raw list from field 9 is not passed directly. It first goes through
                // GoogleSignInOptions.extensionsByType, and that method's result is what the
                // constructor receives. When field 9 is absent, extensionsByType is still called,
                // with null.
                return new GoogleSignInOptions(version, extra, account, index, first, binary, server, web, GoogleSignInOptions.extensionsByType(items), name);
            }

            // Kind 7 reads a string list from field 1 and a single string from field 2, skipping
            // every other field.
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                String label = null;
                ArrayList<String> values = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknown(parcel, header);
                        } else {
                            label = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        // readStringList produces the whole list from one field. A missing field 1
                        // leaves values null.
                        values = ParcelReader.readStringList(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Here the constructor receives label (field 2) before values (field 1), so the
                // argument order does not follow field numbers as it does in most branches.
                return new TokenList(label, values);
            }

            // Kind 8 nests two parcelables: a StatusInfo in field 2 and a BinderHolder in field 3,
            // the types that kinds 28 and 11 build. Each is decoded by its own CREATOR.
            case 8: {
                int version = 0;
                int end = ParcelReader.readHeader(parcel);
                BinderHolder extra = null;
                StatusInfo detail = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknown(parcel, header);
                            } else {
                                extra = (BinderHolder) ParcelReader.readParcelable(parcel, header, BinderHolder.CREATOR);
                            }
                        } else {
                            detail = (StatusInfo) ParcelReader.readParcelable(parcel, header, StatusInfo.CREATOR);
                        }
                    } else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // ResultHolder gets version, detail and extra, which is field order 1, 2, 3, even
                // though the locals were declared in another order.
                return new ResultHolder(version, detail, extra);
            }

            // Kind 9 reads nine fields: ints in 1 to 3 and 8 to 9, longs in 4 and 5, and strings
            // in 6 and 7.
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                int start = 0;
                // Unlike every other int in this method, limit defaults to -1. A parcel without
                // field 9 therefore yields limit -1, while a missing field 8 yields start 0.
                int limit = -1;
                String host = null;
                String user = null;
                int issued = 0;
                int nbf = 0;
                int raw = 0;
                long exp = 0;
                long auth = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            nbf = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            issued = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            raw = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 4: {
                            // Fields 4 and 5 are the two long values in this branch. Both default
                            // to 0 when absent.
                            exp = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 5: {
                            auth = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 6: {
                            host = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 7: {
                            user = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 8: {
                            start = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 9: {
                            limit = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Arguments follow field numbers 1 to 9 (nbf, issued, raw, exp, auth, host, user,
                // start, limit), not the order in which the locals were declared.
                return new SessionInfo(nbf, issued, raw, exp, auth, host, user, start, limit);
            }

            // Kind 10 maps field 1 to code, 2 to an Account, 3 to kind and 4 to a nested
            // GoogleSignInAccount. The local kind only shadows the instance field and does not
            // change which branch runs.
            case 10: {
                int code = 0;
                int end = ParcelReader.readHeader(parcel);
                Account account = null;
                GoogleSignInAccount user = null;
                int kind = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipUnknown(parcel, header);
                                } else {
                                    // The nested account is decoded by
                                    // GoogleSignInAccount.CREATOR, so its own fields follow that
                                    // creator's layout rather than this loop.
                                    user = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                kind = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                        }
                    } else {
                        code = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The four values are passed in field order 1 to 4.
                return new AccountExtras(code, account, kind, user);
            }

            // Kind 11 is the one branch that reads a raw binder. Field 2 is handled inline with
            // readStrongBinder instead of through a ParcelReader helper. Fields 1, 3, 4 and 5 use
            // the usual helpers.
            case 11: {
                int code = 0;
                int end = ParcelReader.readHeader(parcel);
                IBinder social2 = null;
                StatusInfo error2 = null;
                boolean credential2 = false;
                boolean password2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        ParcelReader.skipUnknown(parcel, header);
                                    } else {
                                        password2 = ParcelReader.readBoolean(parcel, header);
                                    }
                                } else {
                                    credential2 = ParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                error2 = (StatusInfo) ParcelReader.readParcelable(parcel, header, StatusInfo.CREATOR);
                            }
                        } else {
                            // Binder field; a size of 0 means it was written as null.
                            int field0 = ParcelReader.readSize(parcel, header);
                            // The position is captured after readSize, so pos0 is where the binder
                            // payload starts and pos0 + field0 is where the field ends.
                            int pos0 = parcel.dataPosition();
                            if (field0 == 0) {
                                social2 = null;
                            } else {
                                // When the size is nonzero, the binder is read with the platform
                                // readStrongBinder.
                                social2 = parcel.readStrongBinder();
                                // Moving to pos0 + field0 puts the parcel at the field's declared
                                // end, however many bytes readStrongBinder consumed. For example,
                                // with pos0 at 100 and a size of 24, the next header is read at
                                // 124. A size of 0 leaves the position unchanged.
                                parcel.setDataPosition(pos0 + field0);
                            }
                        }
                    } else {
                        code = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // BinderHolder receives the values in field order: code, binder, status, then the
                // two booleans from fields 4 and 5.
                return new BinderHolder(code, social2, error2, credential2, password2);
            }

            // Kind 12 recognises eleven fields. Field 1 is a Scope list, fields 2, 6 and 7 are
            // strings, fields 3, 4, 8 and 10 are booleans, field 5 is an Account, field 9 is a
            // Bundle and field 11 is an int.
            case 12: {
                boolean login2 = false;
                int end = ParcelReader.readHeader(parcel);
                boolean sync = false;
                int kind = 0;
                Account account = null;
                String server = null;
                String callback = null;
                boolean offline = false;
                String profile = null;
                Bundle params = null;
                boolean refresh = false;
                ArrayList<Scope> scopes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 2: {
                            server = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            login2 = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 4: {
                            sync = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 5: {
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 6: {
                            callback = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 7: {
                            profile = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 8: {
                            offline = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 9: {
                            // Field 9 is read as a Bundle. It stays null when absent, like the
                            // other object-typed fields here.
                            params = ParcelReader.readBundle(parcel, header);
                            continue;
                        }
                        case 10: {
                            refresh = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 11: {
                            kind = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // AuthorizationRequest receives its arguments in field order 1 to 11.
                return new AuthorizationRequest(scopes, server, login2, sync, account, callback, profile, offline, params, refresh, kind);
            }

            // Kind 13 recognises only fields 4, 7 and 8. Any header numbered 1 to 3 or 5 to 6 is
            // skipped.
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                GoogleSignInAccount subject = null;
                // Unlike most branches, token and name start as non-null strings. When fields 4 or
                // 8 are absent, the constructor still receives non-null values for them, while
                // subject can be null.
                String token = "";
                String name = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 4) {
                        if (field != 7) {
                            if (field != 8) {
                                ParcelReader.skipUnknown(parcel, header);
                            } else {
                                name = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            subject = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        token = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // SignInAccount gets token (field 4), subject (field 7) and name (field 8) in that
                // order.
                return new SignInAccount(token, subject, name);
            }

            // Kind 14 reads strings from fields 1 to 3, a string list from 4, a nested
            // GoogleSignInAccount from 5, a PendingIntent from 6 and a Bundle from 7.
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                String client = null;
                String kind = null;
                String uri = null;
                ArrayList<String> scopes = null;
                GoogleSignInAccount auth = null;
                PendingIntent host = null;
                Bundle extra = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            client = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 2: {
                            kind = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            uri = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            scopes = ParcelReader.readStringList(parcel, header);
                            continue;
                        }
                        case 5: {
                            auth = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            continue;
                        }
                        case 6: {
                            // The PendingIntent is decoded by the platform PendingIntent.CREATOR
                            // and cast.
                            host = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            continue;
                        }
                        case 7: {
                            extra = ParcelReader.readBundle(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // ExchangeRequest receives the seven values in field order 1 to 7.
                return new ExchangeRequest(client, kind, uri, scopes, auth, host, extra);
            }

            // Kind 15 nests four other types from this switch: BoolHolder (kind 23),
            // ProfileOptions (kind 20), DataBlob (kind 22) and TokenFlag (kind 21). Each is
            // decoded by its own CREATOR.
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                BoolHolder host = null;
                ProfileOptions avatar = null;
                String scope = null;
                DataBlob email = null;
                TokenFlag name = null;
                int consent = 0;
                boolean binder = false;
                boolean refresh = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            host = (BoolHolder) ParcelReader.readParcelable(parcel, header, BoolHolder.CREATOR);
                            continue;
                        }
                        case 2: {
                            avatar = (ProfileOptions) ParcelReader.readParcelable(parcel, header, ProfileOptions.CREATOR);
                            continue;
                        }
                        case 3: {
                            scope = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            binder = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 5: {
                            // Field 5 is the only int in this branch and defaults to 0. Fields 4
                            // and 8 are booleans that default to false.
                            consent = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 6: {
                            email = (DataBlob) ParcelReader.readParcelable(parcel, header, DataBlob.CREATOR);
                            continue;
                        }
                        case 7: {
                            name = (TokenFlag) ParcelReader.readParcelable(parcel, header, TokenFlag.CREATOR);
                            continue;
                        }
                        case 8: {
                            refresh = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // ComplexRequest receives the values in field order 1 to 8.
                return new ComplexRequest(host, avatar, scope, binder, consent, email, name, refresh);
            }

            // Kind 16 has a single recognised field. Any header other than 1 is skipped, and when
            // field 1 is absent the wrapper is built around null.
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                PendingIntent key = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknown(parcel, header);
                    } else {
                        key = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new IntentWrapper(key);
            }

            // Kind 17 reads a string from field 1 and a boolean from field 2. This is the element
            // type of the lists in kinds 19 and 20.
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                String label = null;
                boolean count = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknown(parcel, header);
                        } else {
                            count = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        label = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The label and flag are passed in field order 1, 2.
                return new ScopeEntry(label, count);
            }

            // Kind 18 reads two strings, label from field 1 and account from field 2. Either one
            // stays null if absent.
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                String label = null;
                String account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknown(parcel, header);
                        } else {
                            account = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        label = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // ClearTokenRequest takes them in field order.
                return new ClearTokenRequest(label, account);
            }

            // Kind 19 reads four strings from fields 1 to 4, a boolean from 5, an int from 6 and a
            // ScopeEntry list from 7.
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                String scope = null;
                String name = null;
                String scopeId = null;
                String subject = null;
                boolean consent = false;
                int requestId = 0;
                ArrayList<ScopeEntry> child = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            scope = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 2: {
                            name = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            scopeId = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            subject = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 5: {
                            consent = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 6: {
                            requestId = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 7: {
                            // List elements are decoded by ScopeEntry.CREATOR, the type kind 17
                            // builds.
                            child = ParcelReader.readTypedList(parcel, header, ScopeEntry.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // AuthRequestInfo receives the seven values in field order 1 to 7.
                return new AuthRequestInfo(scope, name, scopeId, subject, consent, requestId, child);
            }

            // Kind 20 reads booleans from fields 1, 4 and 7, strings from 2, 3, 5 and 9, a string
            // list from 6 and a ScopeEntry list from 8.
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                boolean include = false;
                String server = null;
                String text = null;
                boolean gif = false;
                String format = null;
                ArrayList<String> frames = null;
                boolean interlacing = false;
                ArrayList<ScopeEntry> colors = null;
                String scope = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            include = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 2: {
                            server = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            text = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            gif = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 5: {
                            format = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 6: {
                            frames = ParcelReader.readStringList(parcel, header);
                            continue;
                        }
                        case 7: {
                            interlacing = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 8: {
                            // Field 8 again uses ScopeEntry.CREATOR per element and leaves colors
                            // null when absent.
                            colors = ParcelReader.readTypedList(parcel, header, ScopeEntry.CREATOR);
                            continue;
                        }
                        case 9: {
                            scope = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // ProfileOptions takes the nine values in field order 1 to 9.
                return new ProfileOptions(include, server, text, gif, format, frames, interlacing, colors, scope);
            }

            // Kind 21 reads a boolean from field 1 and a string from field 2.
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                String outgoing = null;
                boolean width = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknown(parcel, header);
                        } else {
                            outgoing = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        width = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // TokenFlag receives outgoing (field 2) before width (field 1), so the argument
                // order here is the reverse of the field numbers.
                return new TokenFlag(outgoing, width);
            }

            // Kind 22 reads a boolean from field 1, a byte array from field 2 and a string from
            // field 3.
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                boolean frames = false;
                String event = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknown(parcel, header);
                            } else {
                                event = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            // readByteArray returns the whole array for field 2. If the field is
                            // missing, bytes stays null rather than becoming an empty array.
                            bytes = ParcelReader.readByteArray(parcel, header);
                        }
                    } else {
                        frames = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // DataBlob receives frames, bytes and event, which is field order 1, 2, 3.
                return new DataBlob(frames, bytes, event);
            }

            // Kind 23 has one boolean in field 1 that defaults to false. Every other header is
            // skipped.
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        ParcelReader.skipUnknown(parcel, header);
                    } else {
                        value = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new BoolHolder(value);
            }

            // Kind 24 reads a Scope list from field 1, an Account from field 2 and a string from
            // field 3.
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                String server = null;
                Account account = null;
                ArrayList<Scope> scopes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknown(parcel, header);
                            } else {
                                server = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                        }
                    } else {
                        scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // RevokeAccessRequest takes scopes, account and server in field order 1 to 3.
                return new RevokeAccessRequest(scopes, account, server);
            }

            // Kind 25 recognises only fields 2 and 5. Headers numbered 1, 3 or 4 are skipped.
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                String name = null;
                GoogleSignInOptions item = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 5) {
                            ParcelReader.skipUnknown(parcel, header);
                        } else {
                            // Field 5 holds a nested GoogleSignInOptions, the type kind 6 builds,
                            // decoded by that type's CREATOR.
                            item = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        name = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // SignInConfiguration receives name from field 2, then the options from field 5.
                return new SignInConfiguration(name, item);
            }

            // Kind 26 reads strings from fields 1 to 4 and 6 to 8, a Uri from field 5 and a nested
            // ServiceParams from field 9.
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                String description = null;
                String account = null;
                String display = null;
                String uri = null;
                Uri project = null;
                String name = null;
                String owners = null;
                String id = null;
                ServiceParams params = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            name = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 2: {
                            uri = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            id = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            account = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 5: {
                            project = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case 6: {
                            display = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 7: {
                            description = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 8: {
                            owners = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 9: {
                            // The ServiceParams payload is decoded entirely by
                            // ServiceParams.CREATOR. This loop only sees its header and then
                            // continues after it.
                            params = (ServiceParams) ParcelReader.readParcelable(parcel, header, ServiceParams.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipUnknown(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // ServiceConfig receives the nine values in field order 1 to 9, which differs from
                // the order the locals were declared.
                return new ServiceConfig(name, uri, id, account, project, display, description, owners, params);
            }

            // Kind 27 mirrors kind 16 but carries an Intent instead of a PendingIntent. Only field
            // 1 is read, and it stays null if absent.
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                Intent key = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknown(parcel, header);
                    } else {
                        key = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new IntentCarrier(key);
            }

            // Kind 28 reads ints from fields 1 and 2, a PendingIntent from 3, a string from 4 and
            // an optional Integer from 5.
            case 28: {
                int total = 0;
                int end = ParcelReader.readHeader(parcel);
                // The code is seeded from total while total is still 0, before any field is read.
                // A later read of field 1 into total does not change code, and both default to 0.
                int code = total;
                PendingIntent intent = null;
                String msg = null;
                Integer pos = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        ParcelReader.skipUnknown(parcel, header);
                                    } else {
                                        // Optional int; a size of 0 means it was written as null.
                                        int field0 = ParcelReader.readSize(parcel, header);
                                        if (field0 == 0) {
                                            pos = null;
                                        } else {
                                            // The declared field size is passed along with 4, the
                                            // byte width of the int that readInt then consumes.
                                            ParcelReader.assertSize(parcel, field0, 4);
                                            // The value is boxed so that pos can distinguish a
                                            // field that is absent or written with size 0 (null)
                                            // from one that holds the number 0.
                                            pos = Integer.valueOf(parcel.readInt());
                                        }
                                    }
                                } else {
                                    msg = ParcelReader.readString(parcel, header);
                                }
                            } else {
                                intent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            code = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        total = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // StatusInfo receives the five values in field order 1 to 5, with pos possibly
                // null.
                return new StatusInfo(total, code, intent, msg, pos);
            }

            // The default branch handles every kind not listed above, including negatives and
            // values past 28. It reads three nested parcelables: AccountRef from field 1, UserData
            // from field 2 and CredentialRef from field 3.
            default: {
                AccountRef primary = null;
                CredentialRef details = null;
                int end = ParcelReader.readHeader(parcel);
                UserData source = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknown(parcel, header);
                            } else {
                                details = (CredentialRef) ParcelReader.readParcelable(parcel, header, CredentialRef.CREATOR);
                            }
                        } else {
                            source = (UserData) ParcelReader.readParcelable(parcel, header, UserData.CREATOR);
                        }
                    } else {
                        primary = (AccountRef) ParcelReader.readParcelable(parcel, header, AccountRef.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // CompositeResult receives primary, source and details, which is field order 1, 2,
                // 3. Each is null when its field is missing.
                return new CompositeResult(primary, source, details);
            }
        }
    }

    /**
     * The array returned has the same element type that createFromParcel builds for this kind, and
     * all its entries are null. A negative requested size makes the array creation throw
     * NegativeArraySizeException, and zero yields an empty array.
     */
    @Override
    public final Object[] newArray(int requested) {
        switch (kind) {
            case 0:
                return new EmptyResult[requested];
            case 1:
                return new ConnectionParams[requested];
            case 2:
                return new ItemListHolder[requested];
            case 3:
                return new IntentHolder[requested];
            case 4:
                return new GoogleSignInAccount[requested];
            case 5:
                return new TimedRecord[requested];
            case 6:
                return new GoogleSignInOptions[requested];
            case 7:
                return new TokenList[requested];
            case 8:
                return new ResultHolder[requested];
            case 9:
                return new SessionInfo[requested];
            case 10:
                return new AccountExtras[requested];
            case 11:
                return new BinderHolder[requested];
            case 12:
                return new AuthorizationRequest[requested];
            case 13:
                return new SignInAccount[requested];
            case 14:
                return new ExchangeRequest[requested];
            case 15:
                return new ComplexRequest[requested];
            case 16:
                return new IntentWrapper[requested];
            case 17:
                return new ScopeEntry[requested];
            case 18:
                return new ClearTokenRequest[requested];
            case 19:
                return new AuthRequestInfo[requested];
            case 20:
                return new ProfileOptions[requested];
            case 21:
                return new TokenFlag[requested];
            case 22:
                return new DataBlob[requested];
            case 23:
                return new BoolHolder[requested];
            case 24:
                return new RevokeAccessRequest[requested];
            case 25:
                return new SignInConfiguration[requested];
            case 26:
                return new ServiceConfig[requested];
            case 27:
                return new IntentCarrier[requested];
            case 28:
                return new StatusInfo[requested];
            // As in createFromParcel, every kind outside 0 to 28 lands here, so an instance built
            // with such a kind consistently reports CompositeResult as its type.
            default:
                return new CompositeResult[requested];
        }
    }
}
