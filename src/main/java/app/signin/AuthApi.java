/*
 * Defines the sign-in Api handle and a legacy options type. A static initializer builds signInApi
 * with the name "Auth.GOOGLE_SIGN_IN_API", a GoogleSignInClientBuilder and a new ClientKey, so the
 * handle is fixed once the class loads. SignInOptions is a value object whose DEFAULT instance has
 * the flag false and no tag.
 */
package app.signin;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class AuthApi {
    public static final Api<GoogleSignInOptions> signInApi;

    @Deprecated
    public static final class SignInOptions implements Api.ApiOptions.Optional {
        public static final AuthApi.SignInOptions DEFAULT;
        public final boolean flag;
        public final String tag;

        static {
            AuthApi.SignInOptions.Builder accountBuilder = new AuthApi.SignInOptions.Builder();
            accountBuilder.flag = false;
            DEFAULT = new AuthApi.SignInOptions(accountBuilder);
        }

        public SignInOptions(AuthApi.SignInOptions.Builder builder) {
            // Unboxes builder.flag, so a Builder whose flag was never set throws
            // NullPointerException here. DEFAULT sets the flag to false first.
            this.flag = builder.flag.booleanValue();
            this.tag = builder.tag;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }

            if (!(object instanceof AuthApi.SignInOptions)) {
                return false;
            }

            AuthApi.SignInOptions other = (AuthApi.SignInOptions) object;
            other.getClass();
            // Equality depends only on flag and tag; a null tag equals only another null tag.
            return Objects.equal(null, null) && this.flag == other.flag && Objects.equal(this.tag, other.tag);
        }

        @Override
        public final int hashCode() {
            // Hashes the same null slot, flag and tag that equals compares, so equal options give
            // equal hashes.
            return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.flag), this.tag});
        }

        @Deprecated
        public static final class Builder {
            public Boolean flag;
            public String tag;

            public Builder() {
            }
        }
    }

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        SignInClientBuilder signInClientBuilder = new SignInClientBuilder();
        GoogleSignInClientBuilder googleSignInClientBuilder = new GoogleSignInClientBuilder();
        Api<AuthProxyOptions> authClientApi = AuthProxy.API;
        // The options type of this Api is GoogleSignInOptions, the type GoogleSignInClientBuilder
        // casts to when it builds a client.
        signInApi = new Api<>("Auth.GOOGLE_SIGN_IN_API", googleSignInClientBuilder, clientKey);
    }
}
