/*
 * Maps each application screen to a numeric id and the classpath path of its FXML view.
 */
package br.gov.to.tce.sicapestado.main;

public enum Tela {

    INFORMACOES(0, "/br/gov/to/tce/sicapestado/view/Informacoes.fxml"),
    SELECAO_ARQUIVOS(1, "/br/gov/to/tce/sicapestado/view/SelecaoArquivos.fxml"),
    VALIDACAO(2, "/br/gov/to/tce/sicapestado/view/Validacao.fxml"),
    TRANSMISSAO(3, "/br/gov/to/tce/sicapestado/view/Transmissao.fxml"),
    LOGIN(4, "/br/gov/to/tce/sicapestado/view/Login.fxml"),
    PRINCIPAL(5, "/br/gov/to/tce/sicapestado/view/Principal.fxml");

    private int id;
    private String fxml;

    Tela(int id, String fxml) {
        this.id = id;
        this.fxml = fxml;
    }

    public int getId() {
        return id;
    }

    public String getFxml() {
        return fxml;
    }

    /**
     * Scans values() in order for a matching id and returns null when none matches, for example 6.
     * As an instance method it is called on any constant, so Tela.LOGIN.getTela(2) yields
     * VALIDACAO.
     */
    public Tela getTela(int id) {
        for (Tela tela : Tela.values()) {
            if (tela.getId() == id) {
                return tela;
            }
        }
        return null;
    }
}
