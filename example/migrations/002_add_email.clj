(ns migrations.002-add-email)

(defn up [] (println "Adding column email to users"))

(defn down [] (println "Removing column email from users"))
