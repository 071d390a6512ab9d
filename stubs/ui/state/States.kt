/* Stand-ins for Compose's State and MutableState under the names `state.BooleanState` and `state.StateSnapshot` (see runtime.StateCell). */
package state

interface BooleanState { fun getValue(): Any? }

interface StateSnapshot : MutableState, BooleanState

/** The scope of a DisposableEffect (a type only). */
class DiaryEntryResult
