/*
 * Marker annotation with no members; having no @Retention, it defaults to CLASS retention, so
 * reflection at runtime cannot see it.
 */
package com.lorbeza.spares.annotations;

public @interface State {

}
