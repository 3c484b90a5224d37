/*
 * Entry point that hands its arguments straight to GestorFila's JavaFX launch.
 */
package execute;

public class App {

    public static void main(String[] args) {
        GestorFila.main(args);
    }
}
