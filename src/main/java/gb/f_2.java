package gb;

import java.util.ArrayList;

/** Receives the picked media once all their paths are known. */
public interface f_2 {
    void w0(ArrayList media);
}
