/* Stand-in for Compose's Saver (a save and a restore function) under the name `screens.SaverSpec`. */
package screens

class SaverSpec(@JvmField val save: Any?, @JvmField val restore: Any?)
