/*
 * Defines a JPA entity for one invoice line: the invoice number it belongs to, a many-to-one link
 * to Item, a quantity, a unit price and unit-of-measure data. The connection to a NotaFiscal
 * header goes only through the numeroNotaFiscal string, since no relationship to that entity is
 * mapped. The setters store values as given, and the field annotations describe what a validator
 * should accept.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.relacional.Item;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * The SicapKey keys pair the invoice number with item.idItem, taken through the Item relationship.
 */
@Entity
@SicapKey(keys = "numeroNotaFiscal, item.idItem", relationship = "Item")
public class NotaFiscalItem extends DefaultEntity implements Serializable {

    /** Seril Version. */
    private static final long serialVersionUID = -1249352734136088509L;

    /** O Campo 'numeroNotaFiscal' é obrigatório! Deve conter apenas númers e exatamente 13 caracteres! */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroNotaFiscal' deve conter apenas números!")
    @Size(max = 13, min = 13, message = "O campo 'numeroNotaFiscal' deve conter exatamente 13 caracteres!")
    private String numeroNotaFiscal;

    /** O relacionamento será utilizado para verificar o 'idItem' da entidade 'Item'. */
    @Transient
    public String  idItem;

    /** {@link Item}. */
    @ManyToOne
    @JoinColumn(name = "idItem")
    private Item item;

    /** O Campo 'quantidade' é obrigatório! Deve conter apenas números e deve de 1 a 13 caracteres! */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'quantidade' deve conter apenas números!")
    @Size(min = 1, max = 13, message = "O campo 'quantidade' deve de 1 a 13 caracteres!")
    private String quantidade;

    /** O Campo 'valorUnitario' é obrigatório!Deve ser númerico! */
    @JayValNotNull(message = "O campo 'valorUnitario' não pode ser nulo!")
    @Column(precision = 18, scale = 2)
    private BigDecimal valorUnitario;

    /** O Campo 'unidadeMedida' deve conter no máximo 1 caractere! */
    @Size(max = 1, message = "O campor 'unidadeMedida' deve conter 1 caractere!")
    private String unidadeMedida;

    /** O Campo 'quantidadeUnidadeMedida' é obrigatório! Deve conter apenas números! */
    @JayValNotNull(message = "O campo 'quantidadeUnidadeMedida' não pode ser nulo!")
    @Column(precision = 18, scale = 2)
    private BigDecimal quantidadeUnidadeMedida;
    
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getNumeroNotaFiscal() {
        return numeroNotaFiscal;
    }

    public void setNumeroNotaFiscal(String numeroNotaFiscal) {
        this.numeroNotaFiscal = numeroNotaFiscal;
    }

    public String getIdItem() {
        return idItem;
    }

    public void setIdItem(String idItem) {
        // The transient idItem is not persisted and is independent of the item relationship's
        // idItem join column.
        this.idItem = idItem;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public String getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(String quantidade) {
        // A string of 1 to 13 digits, so only whole numbers pass: "12" passes, while "1.5" and
        // "-3" fail the pattern. Null passes both checks.
        this.quantidade = quantidade;
    }

    public BigDecimal getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(BigDecimal valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    public String getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(String unidadeMedida) {
        // Has only a maximum of 1, so "", a single character of any kind, and null all satisfy the
        // annotation.
        this.unidadeMedida = unidadeMedida;
    }

    public BigDecimal getQuantidadeUnidadeMedida() {
        return quantidadeUnidadeMedida;
    }

    public void setQuantidadeUnidadeMedida(BigDecimal quantidadeUnidadeMedida) {
        // A BigDecimal with two declared decimal places, so unlike quantidade it can hold
        // fractional amounts such as 0.50.
        this.quantidadeUnidadeMedida = quantidadeUnidadeMedida;
    } 
}
