/*
 * Declares one hook, prepareForReuse, for cells whose state must be reset before reuse.
 */
package com.lorbeza.spares.adapter;

public interface ReusableCell {

    void prepareForReuse();

}
