/*
 * Recovers the value class of a list cache at runtime by reflection on its generic superclass.
 */
import com.bytedance.jedi.model.cache.AbstractListCache

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

fun <K, V> AbstractListCache<K, V>.vClass(): Class<V>? {
    var subClass: Class<*> = this::class.java
    var supClass: Class<*>? = this::class.java.superclass
    while (supClass != null && supClass != Any::class.java) {
        when (supClass) {
            AbstractListCache::class.java -> {
                val type = (subClass.genericSuperclass as? ParameterizedType)
                    ?.actualTypeArguments
                // Two type arguments yield the second, one yields the first; an argument that is
                // not a plain Class, or any other count, gives null.
                return when (type?.size) {
                    2 -> type[1] as? Class<V>
                    1 -> type[0] as? Class<V>
                    else -> null
                }
            }
            else -> {
                subClass = supClass
                supClass = supClass.superclass
            }
        }
    }
    return null
}
