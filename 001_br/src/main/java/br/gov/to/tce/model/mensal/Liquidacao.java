/*
 * Defines a JPA entity for a liquidation record, with its number fields, date, amount, phase code,
 * description and reference month and year, and a many-to-one link to a Credor row. Validation
 * rules sit on the fields as Bean Validation and project annotations, so the setters store values
 * unchecked and a validator run later reports any violations. Two nested enums pair each numeric
 * code with a display label; their toString returns only the code. Liquidacao and its enums
 * implement Serializable and keep no state beyond their own fields.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.Credor;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * The SicapKey keys list five field names as one comma-separated string, and its relationship
 * names Credor, the type of the credor field below.
 */
@Entity
@SicapKey(keys = "numeroEmpenho, numeroLiquidacao, data, valor, fase", relationship = "Credor")
public class Liquidacao extends DefaultEntity implements Serializable {
    
    /** Serial Version */
    private static final long serialVersionUID = -7329352734136088509L;
    
    /** O Campo deve conter apenas números e exatamente 13 caracteres. */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroEmpenho' deve conter apenas números!")
    @Size(min = 13, max = 13, message = "O campo 'numeroEmpenho' deve conter exatamente 13 caracteres!")
    private String numeroEmpenho;
    
  
    /** O Campo deve conter apenas números e exatamente 13 caracteres. */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroLiquidacao' deve conter apenas números!")
    @Size(min = 13, max = 13, message = "O campo 'numeroLiquidacao' deve conter exatamente 13 caracteres!")
    private String numeroLiquidacao;
    
    /** O Campo 'data' é obrigtório! */
    @JayValNotNull(message = "o campo 'data' não pode ser nulo!")
    private Date data;
    
    /** O Campo 'valor' é obrigtório! */
    @JayValNotNull(message = "O campo 'valor' não pode ser nulo!")
    @Column(precision = 18, scale = 2)
    @DecimalMin(value = "0.01", message = "")
    private BigDecimal valor;
    
    /** O Campo 'fase' é obrigatório!  */
    @JayValEnum
    private int fase;
    
    /** O Campo 'historico' é obrigatório! Deve conter entre 1 e 255 Caracteres! */
    @Size(min = 1, max = 255, message = "O campo 'historico' deve conter entre 1 e 255 caracteres!")
    private String historico;
    
    /** O Campo 'mesReferencia' é obrigatório! */
    @JayValEnum
    private int mesReferencia;
    
    /**
     * Unlike mesReferencia, the year carries no constraint annotation; left unset it is 0.
     */
    private int anoReferencia;
    
    /** O relacionamento será utilizado para verificar o 'idCredor' da entidade 'Credor'. */
    @Transient
    public String idCredor;

    /** {@link Credor}. */
    @ManyToOne
    @JoinColumn(name = "idCredor")
    private Credor credor;
    
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getNumeroEmpenho() {
        return numeroEmpenho;
    }

    /**
     * Stores the value as given, and nothing checks it here. Under the field's annotations,
     * "0000000000123" passes, "123" fails the exact-13 size check, and "000000000012A" fails the
     * digits-only pattern. Null passes both, because Bean Validation's Pattern and Size treat null
     * as valid.
     */
    public void setNumeroEmpenho(String numeroEmpenho) {
        this.numeroEmpenho = numeroEmpenho;
    }

    public String getNumeroLiquidacao() {
        return numeroLiquidacao;
    }

    /**
     * Same 13-digit rule as numeroEmpenho, and likewise stored without checks.
     */
    public void setNumeroLiquidacao(String numeroLiquidacao) {
        this.numeroLiquidacao = numeroLiquidacao;
    }

    public Date getData() {
        return data;
    }

    /**
     * A java.sql.Date, which JPA maps to a SQL DATE column without a Temporal annotation.
     */
    public void setData(Date data) {
        this.data = data;
    }

    public BigDecimal getValor() {
        return valor;
    }

    /**
     * The column is declared with 18 digits in total, 2 of them after the point, so the largest
     * magnitude is 9999999999999999.99. DecimalMin("0.01") is inclusive: 0.01 passes, while 0.00
     * and negatives fail. A null value passes that particular check.
     */
    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public int getFase() {
        return fase;
    }

    /**
     * A plain int. The nested Fase enum lists codes 1 to 3, and an unset field reads 0, which none
     * of them uses.
     */
    public void setFase(int fase) {
        this.fase = fase;
    }

    public String getHistorico() {
        return historico;
    }

    /**
     * Size 1..255 rejects an empty string but lets null through.
     */
    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public int getMesReferencia() {
        return mesReferencia;
    }

    /**
     * The nested MesReferencia enum lists codes 1 to 12, and an unset field reads 0.
     */
    public void setMesReferencia(int mesReferencia) {
        this.mesReferencia = mesReferencia;
    }

    public int getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(int anoReferencia) {
        this.anoReferencia = anoReferencia;
    }

    public Credor getCredor() {
        return credor;
    }

    /**
     * Fills the many-to-one link stored through the idCredor join column. The public transient
     * idCredor field is not persisted and is not touched by this setter.
     */
    public void setCredor(Credor credor) {
        this.credor = credor;
    }

    /**
     * Enumerador do Campo 'Fase'.
     */
    public enum Fase implements DefaultEnum<Fase>, Serializable{
        /** Emissão. */
        Emissao(1, "1 - Emissão"),
        /** Anulação. */
        Anulacao(2, "2 - Anulação"),
        /** Reforço. */
        Reforco(3, "3 - Reforço");
        
        /** Descrição. */
        private final String label; 
        /** Valor. */
        private final int valor;
        
        /**
         * Construtor.
         * @param valorOpcao int.
         * @param labelOpcao String. 
         */
        private Fase(int valorOpcao, String labelOpcao) {
            this.label = labelOpcao;
            this.valor = valorOpcao;
        }
        
        /**
         * {@inheritDoc}.
         */
        @Override
        public Integer getValor() {
            // Auto-boxes the int code into an Integer to match the DefaultEnum signature.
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
            // Returns only the code, so Reforco prints "3", not its name or its label "3 -
            // Reforço", which comes from getLabel.
            return Integer.toString(this.valor);
        }
    }
    
    /**
     * Enumerador do Campo 'Mês de Referência.
     */
    public enum MesReferencia implements DefaultEnum<MesReferencia>, Serializable{
        /** Janeiro. */
        Janeiro(1, "1 - Janeiro"),
        /** Fevereiro. */
        Fevereiro(2, "2 - Fevereiro"),
        /** Março. */
        Marco(3, "3 - Março"),
        /** Abril. */
        Abril(4, "4 - Abril"),
        /** Maio. */
        Maio(5, "5 - Maio"),
        /** Junho. */
        Junho(6, "6 - Junho"),
        /** Julho. */
        Julho(7, "7 - Julho"),
        /** Agosto. */
        Agosto(8, "8 - Agosto"),
        /** Setembro. */
        Setembro(9, "9 - Setembro"),
        /** Outubro. */
        Outubro(10, "10 - Outubro"),
        /** Novembro. */
        Novembro(11, "11 - Novembro"),
        /** Dezembro. */
        Dezembro(12, "12 - Dezembro");

        /** Valor. */
        private final int valor;
        /** Descrição. */
        private final String label;
        
        /**
         * Construtor.
         * @param valorOpcao int.
         * @param labelOpcao String.
         */
        private MesReferencia(int valorOpcao, String labelOpcao) {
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
            // Same pattern as Fase: Dezembro prints "12".
            return Integer.toString(this.valor);
        }
    }
}
