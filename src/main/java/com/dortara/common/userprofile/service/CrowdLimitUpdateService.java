/*
 * Each start command runs one profile request on a new background thread, then stops the service
 * for that start id. The request reads the stored account, sends its uuid and an authorization
 * header built from it, and copies the answer's two plan fields back into the holder. A missing
 * account or a failed request leaves the stored account unchanged.
 */
package com.dortara.common.userprofile.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.presenter.event_lock.EventLockSessionService;
import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;
import com.lorbeza.spares.service.InjectingService;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

/**
 * Asks the server for the account's plan (crowd limit, online events) and stores it on the
 * account.
 */
public class CrowdLimitUpdateService extends InjectingService {
    private static final String TAG = "CrowdLimitUpdateService";

    @Inject
    RestAdapter restAdapter;
    @Inject
    UserAccountHolder userAccountHolder;

    /**
     * The intent carries no extras; the service reads everything it needs from the account holder.
     */
    public static Intent createRequestProfileIntent(Context context) {
        return new Intent(context, CrowdLimitUpdateService.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Retrofit's synchronous call blocks, so it runs off the main thread that delivers
        // onStartCommand.
        new Thread(new Runnable() {
            @Override
            public void run() {
                requestProfile();
                // stopSelf(startId) stops the service only if no newer start has arrived since
                // this one.
                stopSelf(startId);
            }
        }).start();
        // Not sticky: if the process is killed, the request is not rerun until the service is
        // started again.
        return START_NOT_STICKY;
    }

    void requestProfile() {
        Optional<UserAccount> account = userAccountHolder.get();
        // Without a stored account there is nothing to query, so no request is made.
        if (!account.isPresent()) return;
        try {
            Profile profile = restAdapter.create(ProfileAPI.class).getProfile(account.get().getUuid(), EventLockSessionService.authorization(account.get()));
            // The holder is read again after the blocking call, and only the two plan fields are
            // overwritten on that copy before it is put back.
            UserAccount userAccount = userAccountHolder.get().get();
            userAccount.setCrowdLimit(profile.crowdLimit);
            userAccount.setDortaRaOnlineEnabled(profile.dortaRaOnlineEnabled);
            userAccountHolder.put(userAccount);
        } catch (RetrofitError e) {
            Log.w(TAG, "Profile not updated: " + e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Retrofit builds this interface from restAdapter on each request; the account uuid is sent as
     * the vendor_id query parameter.
     */
    interface ProfileAPI {
        @GET("/api/profile")
        Profile getProfile(@Query("vendor_id") String vendorId, @Header("Authorization") String authorization);
    }

    /**
     * Gson fills these from the response body; a missing field stays 0 or false and is still
     * written to the account.
     */
    static class Profile {
        @SerializedName("crowdLimit")
        int crowdLimit;
        @SerializedName("dortaRaOnlineEnabled")
        boolean dortaRaOnlineEnabled;
    }
}
