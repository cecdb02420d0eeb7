/**
 * Held by AMenu as ran_number; no line calls a member of it.
 */
class RandomNum {
}
