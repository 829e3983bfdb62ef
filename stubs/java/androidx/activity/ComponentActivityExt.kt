// Stand-in for AndroidX activity (Kotlin): the enableEdgeToEdge() extension, as EdgeToEdge.enable.
package androidx.activity

fun ComponentActivity.enableEdgeToEdge() = EdgeToEdge.enable(this)
