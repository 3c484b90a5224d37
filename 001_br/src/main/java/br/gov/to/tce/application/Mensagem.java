/*
 * Represents a message with a source name, a severity Tipo and a text, plus static helpers over
 * message lists. The constructors all go through one of two init overloads: a String source is
 * stored as given, while any other object contributes its simple class name.
 */
package br.gov.to.tce.application;

import java.util.List;

public class Mensagem {

    private String arquivo;
    private Tipo tipo;
    private String conteudo;

    public static Tipo INFO  		= Tipo.INFO;
    public static Tipo AVISO 		= Tipo.AVISO;
    public static Tipo ERRO  		= Tipo.ERRO; 
    
    /**
     * Overload resolution sends String arguments to the String constructor, so this one applies to
     * other types. A null Object-typed argument throws NullPointerException in init.
     */
    public Mensagem(Object arquivo, Tipo tipo, String conteudo){
        this.init(arquivo, conteudo, tipo);
    }

    public Mensagem(String arquivo, Tipo tipo, String conteudo){
        this.init(arquivo, conteudo, tipo);
    }

    public Mensagem(Mensagem mensagem){

        this.init(mensagem.getArquivo(), mensagem.getConteudo(), mensagem.getTipo());

    }

    /**
     * Returns true at the first ERRO message and false for an empty list; a message with a null
     * tipo throws NullPointerException.
     */
    public static boolean possuiErros(List<Mensagem> mensagens)
    {

        for (Mensagem mensagem : mensagens) {
            if (mensagem.getTipo().equals(Mensagem.ERRO)) {
                return true;
            }
        }

        return false;

    }

    private void init(Object arquivo,String conteudo, Tipo tipo)
    {
        this.arquivo    = arquivo.getClass().getSimpleName();
        this.conteudo   = conteudo;
        this.tipo       = tipo;
    }
    private void init(String arquivo, String conteudo, Tipo tipo)
    {
        this.arquivo    = arquivo;
        this.conteudo   = conteudo;
        this.tipo       = tipo;
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    public Tipo getTipo() {
        return tipo;
    }

    public void setTipo(Tipo tipo) {
        this.tipo = tipo;
    }

    public String getArquivo() {
        return arquivo;
    }

    public void setArquivo(String arquivo) {
        this.arquivo = arquivo;
    }

    /**
     * The severities expose the numeric codes 0, 1 and 2 through getValor.
     */
    public enum Tipo{
        INFO(0),
        AVISO(1),
        ERRO(2);

        private int valor;

        Tipo(int valor){
            this.valor = valor;
        }

        public int getValor(){
            return this.valor;
        }
    }

    /**
     * Appends every entry of the input list to the output list; the same Mensagem objects are
     * shared, not copied.
     */
    public static void reconstruirListaMensagens(List<Mensagem> listaErrosSaida, List<Mensagem> listaErrosEntrada)
    {
        for (Mensagem mensagem : listaErrosEntrada) {
            listaErrosSaida.add(mensagem);
        }
    }

    /**
     * Matches exact, case-sensitive names only. Any other string returns null, and a null argument
     * throws NullPointerException from the switch.
     */
    public static Tipo getTipoPorString(String s){
        switch (s){
            case "INFO"  :{
                return Tipo.INFO;
            }
            case "AVISO" : {
                return Tipo.AVISO;
            }
            case "ERRO"  :{
                return Tipo.ERRO;
            }
        }
        return null;
    }

}
