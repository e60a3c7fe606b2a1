/*
 * Stores a single UserAccount in the given key-value storage under the fixed key
 * "USER_PROFILE_KEY", with reading, writing and removal inherited from ComplexObjectStorage.
 */
package com.dortara.common.userprofile.storage;

import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.lorbeza.spares.storage.complex_objects.ComplexObjectStorage;
import com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage;

public class UserAccountHolder extends ComplexObjectStorage<UserAccount> {

    public UserAccountHolder(SimpleKeyValueStorage keyValueStorage) {
        super(keyValueStorage, "USER_PROFILE_KEY", UserAccount.class);
    }
}
