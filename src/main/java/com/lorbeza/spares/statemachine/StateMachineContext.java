/*
 * Gives StateMachine its own concrete context type, adding nothing to StatefulContext.
 */
package com.lorbeza.spares.statemachine;

import au.com.ds.ef.StatefulContext;

public class StateMachineContext extends StatefulContext {
}
