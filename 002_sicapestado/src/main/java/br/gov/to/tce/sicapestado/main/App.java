package br.gov.to.tce.sicapestado.main;

/**
 * Ponto de entrada que apenas delega para Main.
 */
public class App {
    /**
     * Does not extend Application itself; all startup goes through Main.
     */
    public static void main(String[] args) {
        Main.main(args);
    }
}
