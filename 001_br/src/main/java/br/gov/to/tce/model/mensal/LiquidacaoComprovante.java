/*
 * Defines a JPA entity for a supporting document attached to a liquidation number, with document
 * type and number, phase, amount, date, description and an optional invoice number. Constraint
 * annotations on the fields describe valid input, and the setters store values without checking
 * them. Two nested enums map numeric codes to labels, and their toString gives the bare code. No
 * relationship fields are mapped, so the link to a liquidation exists only through the
 * numeroLiquidacao string.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * The SicapKey keys name five fields, and no relationship attribute is given.
 */
@Entity
@SicapKey(keys = "numeroLiquidacao, tipoDocumento, numeroDocumento, fase, valor")
public class LiquidacaoComprovante extends DefaultEntity implements Serializable {

    /** Serial Version. */
    private static final long serialVersionUID = -7329352734136088509L;

    /** O Campo 'numeroLiquidacao' é obrigatório! Deve conter apenas números e exatamente 13 caracteres. */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroLiquidacao' deve conter apenas números!")
    @Size(min = 13, max = 13, message = "O campo 'numeroLiquidacao' deve conter exatamente 13 caracteres!")
    private String numeroLiquidacao;
    
    /** O Campo 'tipoDocumento' é obrigatório! */
    @JayValEnum
    private int tipoDocumento;

    /** O Campo 'numeroDocumento' é obrigatório! Deve conter apenas números e deve de 1 a 15 caracteres. */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroDocumento' deve conter apenas números!")
    @Size(min = 1, max = 15, message = "O campo 'numeroDocumento' deve conter de 1 a 15 caracteres!")
    private String numeroDocumento;
    
    /** O Campo 'fase' é obrigatório! */
    @JayValEnum
    private int fase;
    
    /** O Campo 'valor' é obrigatório! */
    @JayValNotNull(message = "o campo 'valor' não pode ser nulo")
    @Column(precision = 18, scale = 2)
    private BigDecimal valor;
    
    /** O Campo 'data' é obrigatório! */
    @JayValNotNull(message = "O campo 'data' não pode ser nulo!")
    private Date data;
    
    /** O Campor 'descricao' é obrigatório! Deve de 1 a 255 caracteres!*/
    @Size(max = 255, min = 1, message = "O campor 'descricao' deve conter de 1 a 255 caracteres!")
    private String descricao;
    
    /** O Campo 'numeroNotaFiscal' deve conter até 15 caracteres. */
    @Size(max = 15, message = "O campo 'numeroNotaFiscal' deve conter até 15 caracteres!")
    private String numeroNotaFiscal;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getNumeroLiquidacao() {
        return numeroLiquidacao;
    }

    /**
     * Same rule as Liquidacao.numeroLiquidacao: exactly 13 digits, or null, which Pattern and Size
     * both accept.
     */
    public void setNumeroLiquidacao(String numeroLiquidacao) {
        this.numeroLiquidacao = numeroLiquidacao;
    }

    public int getTipoDocumento() {
        return tipoDocumento;
    }

    /**
     * The nested TipoDocumento enum uses codes 1 to 5 and 9, with no 6 to 8. An unset field reads
     * 0.
     */
    public void setTipoDocumento(int tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    /**
     * Must be 1 to 15 digits: "123" passes, "" fails the size check, and "12a" fails the pattern.
     */
    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public int getFase() {
        return fase;
    }

    /**
     * The nested Fase here has only codes 1 and 2, while Liquidacao.Fase also has 3.
     */
    public void setFase(int fase) {
        this.fase = fase;
    }

    public BigDecimal getValor() {
        return valor;
    }

    /**
     * Uses the same 18-digit, 2-decimal column as Liquidacao.valor, but carries no DecimalMin
     * annotation, so no lower bound is declared for this amount.
     */
    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * Size 1..255, the same as Liquidacao.historico.
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNumeroNotaFiscal() {
        return numeroNotaFiscal;
    }

    /**
     * Has only a maximum of 15 and no pattern, so an empty string and non-digit characters both
     * satisfy the annotations.
     */
    public void setNumeroNotaFiscal(String numeroNotaFiscal) {
        this.numeroNotaFiscal = numeroNotaFiscal;
    }

    /**
     * Enumerador do campo 'Tipo de Documento'.
     */
    public enum TipoDocumento implements DefaultEnum<TipoDocumento>, Serializable{
        /** Nota Fiscal. */
        NotaFiscal(1, "1 - Nota Fiscal"),
        /** Recibo. */
        Recibo(2, "2 - Recibo"),
        /** Diária.  */
        Diaria(3, "3 - Diária"),
        /** Folha Pagamento. */
        FolhaPagamento(4, "4 - Folha Pagamento"),
        /** Bilhete de Passagem. */
        Bilheteassagem(5, "5 - bilhete Passagem"),
        /** Outros. */
        Outros(9, "9 - Outros");
        
        /** Valor. */
        private final int valor;
        /** Descrição. */
        private final String label;
        
        /**
         * Construtor.
         * @param valorOpcao int.
         * @param labelOpcao String. 
         */
        private TipoDocumento(int valorOpcao, String labelOpcao) {
            this.valor = valorOpcao;
            this.label = labelOpcao;
        }
        
        /**
         * {@inheritDoc}.
         */
        @Override
        public Integer getValor() {
            return this.valor;
        }

        /**
         * {@inheritDoc}.
         */
        @Override
        public String getLabel() {
            return this.label;
        }
        
        /**
         * {@inheritDoc}.
         */
        @Override
        public String toString() {
            // Outros prints "9". The label, such as "9 - Outros", comes from getLabel.
            return Integer.toString(this.valor);
        }
    }
    
    /**
     * Enumerador do campo 'Fase'.
     */
    public enum Fase implements DefaultEnum<Fase>, Serializable{
        /** Emissão.*/
        Emissao(1, "1 - Emissão"),
        /** Anulação.*/
        Anulacao(2, "2 - Anulação");
        
        /** Valor. */
        private final int valor;
        /** Descrição. */
        private final String label;
        
        /**
         * Construtor.
         * @param valorOpcao int.
         * @param labelOpcao String. 
         */
        private Fase(int valorOpcao, String labelOpcao) {
            this.valor = valorOpcao;
            // Unlike the other enums, this constructor and the one in TipoDocumento assign valor
            // before label, which has no effect on the result.
            this.label = labelOpcao;
        }
        
        /**
         * {@inheritDoc}.
         */
        @Override
        public Integer getValor() {
            return this.valor;
        }

        /**
         * {@inheritDoc}.
         */
        @Override
        public String getLabel() {
            return this.label;
        }
        
        /**
         * {@inheritDoc}.
         */
        @Override
        public String toString() {
            return Integer.toString(this.valor);
        }
    }
}
