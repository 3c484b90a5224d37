/*
 * Lists 29 functions, each with a fixed numeric code (1 to 28, plus 99) and a display label that
 * starts with the same number. Both are exposed through the DefaultEnum getters. Code that needs
 * the number reads getValor or toString. Code that shows it to users reads getLabel.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.model.DefaultEnum;

import java.io.Serializable;

public enum Funcao implements DefaultEnum<Funcao>, Serializable {

	Legislativa(1,"1 - Legislativa"),
	Judiciaria(2,"2 - Judiciï¿½ria"),
	EssencialJustica(3,"3 - Essencial ï¿½ Justiï¿½a"),
	Administracao(4,"4 - Administraï¿½ï¿½o"),
	DefesaNacional(5,"5 - Defesa Nacional"),
	SegurancaPublica(6,"6 - Seguranï¿½a Pï¿½blica"),
	RelacoesExteriores(7,"7 - Relaï¿½ï¿½es Exteriores"),
	AssistenciaSocial(8,"8 - Assistï¿½ncia Social"),
	PrevidenciaSocial(9,"9 - Previdï¿½ncia Social"),
	Saude(10,"10 - Saï¿½de"),
	Trabalho(11,"11 - Trabalho"),
	Educacao(12,"12 - Educaï¿½ï¿½o"),
	Cultura(13,"13 - Cultura"),
	DireitosCidadania(14,"14 - Direitos da Cidadania"),
	Urbanismo(15,"15 - Urbanismo"),
	Habitacao(16,"16 - Habitaï¿½ï¿½o"),
	Saneamento(17,"17 - Saneamento"),
	GestaoAmbiental(18,"18 - Gestï¿½o Ambiental"),
	CienciaTecnologia(19,"19 - Ciï¿½ncia e Tecnologia"),
	Agricultura(20,"20 - Agricultura"),
	OrganizacaoAgraria(21,"21 - Organizaï¿½ï¿½o Agrï¿½ria"),
	Industria(22,"22 - Indï¿½stria"),
	ComercioServicos(23,"23 - Comï¿½rcio e Serviï¿½os"),
	Comunicacoes(24,"24 - Comunicaï¿½ï¿½es"),
	Energia(25,"25 - Energia"),
	Transporte(26,"26 - Transporte"),
	DesportoLazer(27,"27 - Desporto e Lazer"),
	EncargosEspeciais(28,"28 - Encargos Especiais"),
	Outros(99,"99 - Outros");

	private final String label;
	private final int valor;


	/**
	 * The Integer parameter is unboxed into the int field; every constant passes a literal, so it
	 * is never null here.
	 */
	private Funcao(Integer valorOpcao, String labelOpcao){
		this.valor = valorOpcao;
        this.label = labelOpcao;
	}


	@Override
    public Integer getValor(){
        return this.valor;
    }
    @Override
    public String getLabel(){
        return this.label;
    }
    /**
     * Returns the code rather than the label, so Saneamento prints as "17" and string
     * concatenation or logging shows only the number.
     */
    @Override
    public String toString(){
        return Integer.toString(this.valor);
    }

}
