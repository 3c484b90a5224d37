/*
 * Persists a transfer as a JPA entity, moving value from a debit account to a credit account that
 * are held as plain string ids. Each side has its own FonteRecurso association, paired with a
 * transient string id that is never stored. A type code from the nested Tipo enum classifies the
 * transfer, and its codes are not consecutive.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.FonteRecurso;
import br.gov.to.tce.validation.JayValEnum;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.validation.constraints.Pattern;

import lombok.Getter;
import lombok.Setter;

@Entity
@SicapKey(keys = "numeroLancamento,idContaDebito,idContaCredito,fonteRecurso.idFonteRecurso", relationship = {"FonteRecurso"})
public class Transferencia extends DefaultEntity {

    // Codes are 1, 2 and 99, so they cannot be derived from position: Demais has ordinal 2 but
    // code 99, and toString returns "99".
    public static enum Tipo implements DefaultEnum<Tipo>, Serializable{

        ContraPartida(1, "1 ? Contra-partida de Convênios"),
        FOPAG(2, "2 ? FOPAG"),
        Demais(99, "99 ? Demais Transferências");
        
        private final int valor;
        private final String label;

        private Tipo(int valorOpcao, String labelOpcao) {
            valor = valorOpcao;
            label = labelOpcao;
        }

        @Override
        public Integer getValor() {
            return valor;
        }

        @Override
        public String getLabel() {
            return label;
        }
        
        @Override
        public String toString(){
            return Integer.toString(valor);
        }
    }
    
    private static final long serialVersionUID = 8948841151109471880L;

    // Only the digit pattern applies here, with no size constraint, so null, an empty string and
    // digit strings of any length all pass.
    @Getter
    @Setter
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroLancamento' deve conter apenas números!")
    private String numeroLancamento;
    
    @Getter
    @Setter
    private String idContaDebito;
    
    @Getter
    @Setter
    private String idContaCredito;
    
    @Getter
    @Setter
    @Transient
    public String idFonteRecursoDebito;
    
    // Two ManyToOne links to the same entity type need distinct join columns, so the debit and
    // credit sides each name their own.
    @Getter
    @Setter
    @ManyToOne
    @JoinColumn(name = "idFonteRecursoDebito")
    private FonteRecurso fonteRecursoDebito;
    
    @Getter
    @Setter
    @Transient
    public String idFonteRecursoCredito;
    
    @Getter
    @Setter
    @ManyToOne
    @JoinColumn(name = "idFonteRecursoCredito")
    private FonteRecurso fonteRecursoCredito;
    
    // Defaults to 0, which is none of the codes 1, 2 or 99.
    @Getter
    @Setter
    @JayValEnum
    private int tipo;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
