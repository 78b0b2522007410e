package d4;

/** Marks a converter of raw bytes to loadable data (its methods are declared by androidx.appcompat.widget.b2_2). */
public interface c_2 {
}
