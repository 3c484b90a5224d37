/*
 * Looks up and disables AdmAutenticacao keys by unit, exercicio and remessa. Each lookup inlines
 * exercicio and remessa into the HQL, binds the unit id as a parameter, and keeps only the newest
 * row by data.
 */
package br.gov.to.tce.repository.adm;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.adm.AdmAutenticacao;
import br.gov.to.tce.repository.Repository;

import java.util.List;

public class AdmAutenticacaoRepository extends Repository<AdmAutenticacao> {

	public AdmAutenticacaoRepository() {
		super(new SicapFactory().getEntityManager(), AdmAutenticacao.class);
	}

	/**
	 * Runs the HQL with :idUnidadeGestora bound and at most one row fetched, so the query's
	 * ordering decides which row is returned; null when nothing matches.
	 */
	private AdmAutenticacao buscarPrimeiro(String hql, Object idUnidadeGestora) {
		List<AdmAutenticacao> resultado = em.createQuery(hql, AdmAutenticacao.class)
				.setParameter("idUnidadeGestora", idUnidadeGestora)
				.setMaxResults(1)
				.getResultList();
		return resultado.isEmpty() ? null : resultado.get(0);
	}

	public AdmAutenticacao buscarUltimaChaveValida(AdmAutenticacao entity) throws Exception {
		String hql = "select o from AdmAutenticacao o where o.unidadeGestora.id = :idUnidadeGestora and "
					+" o.exercicio = "+ entity.getExercicio() + " and"
		 			+ " o.remessa = "+ entity.getRemessa()+" order by o.data desc";
		return buscarPrimeiro(hql, entity.getUnidadeGestora().getId());
	}

	/**
	 * Same lookup as the entity overload with plain values; exercicio 2020 and remessa 3 give "...
	 * o.exercicio = 2020 and o.remessa = 3 order by o.data desc".
	 */
	public AdmAutenticacao buscarUltimaChaveValida(int exercicio, int remessa
			, String idUnidadeGestora
			) throws Exception {
		String hql = "select o from AdmAutenticacao o where o.unidadeGestora.id = :idUnidadeGestora and "
					+" o.exercicio = "+ exercicio + " and"
		 			+ " o.remessa = "+ remessa+" order by o.data desc";
		return buscarPrimeiro(hql, idUnidadeGestora);
	}

	/**
	 * Sets status false on the newest key for the entity's unit, exercicio and remessa; the row
	 * was loaded through em, so the commit writes the change. Without a match no transaction
	 * opens.
	 */
	public void anularUltimaChave(AdmAutenticacao entity) throws Exception {
		AdmAutenticacao objeto = buscarPrimeiro("select o from AdmAutenticacao o where o.unidadeGestora.id = :idUnidadeGestora and "
										  +" o.exercicio = "+ entity.getExercicio() + " and"
						 	  			  + " o.remessa = "+	entity.getRemessa()+" order by o.data desc ",
										  entity.getUnidadeGestora().getId());
		if(objeto != null){
			em.getTransaction().begin();			
			objeto.setStatus(false);
			em.getTransaction().commit();
		}
	}

}
